/*
 * Toggles failure-simulation flags for streaming stages kept in ZegoConfig and opens a settings
 * dialog for the capture frame rate. Each flag item shows its key's state and flips it on tap,
 * rewriting its own text. A dialog result with request code 770 and a non-negative getWhich closes
 * the page.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.View;

import base.sys.test.config.ZegoConfig;
import base.widget.activity.BaseActivity;

import com.live.service.zego.config.video.ZegoConfigHolder;
import com.lanvalix.md.dialog.SettingDialogs;
import com.lanvalix.md.dialog.utils.DialogResult;

public class TestZegoActivity extends BaseTestActivity {

    @Override
    protected String getPageTitle() {
        return "FirebaseConfig测试页面";
    }

    /**
     * The flag is read again after setEnabled, so the item shows the stored value rather than the
     * assumed negation.
     */
    private void addZegoTest(final String title, final String key) {
        addItem(title + ":" + ZegoConfig.isEnabled(key), new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                ZegoConfig.setEnabled(key, !ZegoConfig.isEnabled(key));
                setItemText(itemView, title + ":" + ZegoConfig.isEnabled(key));
            }
        });
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {

        addZegoTest("设置Zego登陆失败", "ZEGO_LOGIN_STREAM");
        addZegoTest("设置Zego推流陆失败", "ZEGO_PUSH_STREAM");
        addZegoTest("设置Zego拉观众流失败", "ZEGO_PULL_STREAM_AUDIENCE");
        addZegoTest("设置Zego拉主播流失败", "ZEGO_PULL_STREAM_PRESENTER");

        // The frame rate in the label is read once when the item is built; it does not change
        // after the dialog closes.
        addItem("视频采集帧率:" + ZegoConfigHolder.getFrameRate(), new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                SettingDialogs.show(activity);
            }
        });
    }

    @Override
    public void onDialogResult(int requestCode, DialogResult result) {
        super.onDialogResult(requestCode, result);
        if (requestCode == 770 && result.getWhich() >= 0) {
            finish();
        }
    }
}
