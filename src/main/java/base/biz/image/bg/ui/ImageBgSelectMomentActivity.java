/*
 * The moment-cover variant of the background picker: it reads a caller tag from the intent, sends
 * a tap on the special item to the album picker and any other tap to a preview of that position. A
 * filtered image from the album comes back as an MDImageFilterEvent; when it matches the tag it
 * becomes the moment background, and a later ImageBgUtils event closes the screen.
 */
package base.biz.image.bg.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.biz.image.bg.utils.ImageBgType;
import base.biz.image.bg.utils.ImageBgUtils;
import base.biz.image.select.utils.ImageFilterSourceType;
import base.common.utils.ResourceUtils;
import base.okhttp.api.biz.service.ImageBgResult;
import base.sys.utils.MDImageFilterEvent;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.local.store.wallet.MedalEventReporter;

import com.squareup.otto.Subscribe;

import app.res.StringRes;

import lib.basement.databinding.ActivityImageBgSelectBinding;

public class ImageBgSelectMomentActivity extends ImageBgSelectActivity<ActivityImageBgSelectBinding> {

    /**
     * Caller tag read in initData; it is handed to the picker and the preview and used to match
     * returning filter events.
     */
    private String tag;

    @Override
    protected String getBgTag() {
        return MedalEventReporter.getMomentBgTag();
    }

    @Override
    protected ImageBgType getBgType() {
        return ImageBgType.BG_MOMENT;
    }

    @Override
    protected void onItemClick(boolean specialItem, int position) {
        if (specialItem) {
            ChatImageSender.startImageSelect(this, tag, ImageFilterSourceType.ALBUM_BG_FEED);
        } else {
            ChatImageSender.startBgPreview(this, position, tag);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityImageBgSelectBinding vb, @Nullable Bundle savedInstanceState) {
        // Assigned before the super call, so the parent setup already sees the pull-to-refresh
        // layout.
        this.refreshLayout = vb.idPullRefreshLayout;
        super.onViewBindingCreated(vb, savedInstanceState);
    }

    @Override
    protected void initData() {
        ToolbarUtils.setTitle(this.toolbar, ResourceUtils.getString(StringRes.string_feed_change_cover));
        Intent intent = getIntent();
        // Null when the intent has no "tag" extra.
        tag = intent.getStringExtra("tag");
    }

    @Subscribe
    @Override
    public void onBgLoadResult(ImageBgResult result) {
        super.onBgLoadResult(result);
    }

    @Subscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        // Events for other tags are ignored, so another screen's picker result cannot change this
        // cover.
        if (MDImageFilterEvent.isMatch(event, this.tag)) {
            ImageBgUtils.updateMomentBg(this.tag, event.newImagePath, true);
        }
    }

    /**
     * Otto delivers by parameter type, so any posted ImageBgUtils object closes this screen.
     */
    @Subscribe
    public void onMomentBgLoadEvent(ImageBgUtils result) {
        finish();
    }

}
