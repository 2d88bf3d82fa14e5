/*
 * Moment background browser that takes its current tag from MedalEventReporter.getMomentTag() and
 * a "tag" extra from the intent. Saving applies the path through ImageBgUtils.setMomentBg and
 * closes the screen, with no permission request or download step.
 */
package base.biz.image.bg.ui;

import android.view.View;

import base.biz.image.bg.utils.BGContainerLayout;
import base.biz.image.bg.utils.ImageBgType;
import base.biz.image.bg.utils.ImageBgUtils;
import base.common.utils.ClickUtil;

import com.lanvalix.local.store.wallet.MedalEventReporter;

import event.bus.annotation.EventSubscribe;

public class ImageBgBrowserMomentActivity extends ImageBgBrowserActivity {

    private String tag;

    @Override
    protected String getBgTag() {
        return MedalEventReporter.getMomentTag();
    }

    @Override
    protected ImageBgType getBgType() {
        return ImageBgType.BG_MOMENT;
    }

    @Override
    protected void saveBackground(View view, String path) {

        // Ignores rapid repeated taps so the background is not applied twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        ImageBgUtils.setMomentBg(tag, path, false);
        finish();
    }

    @Override
    protected void initData() {
        tag = getIntent().getStringExtra("tag");
    }

    /**
     * Overridden so the event bus annotation applies; the base class filters by url.
     */
    @Override
    @EventSubscribe
    public void onBGLoadResult(BGContainerLayout.BgLoadEvent event) {
        super.onBGLoadResult(event);
    }
}
