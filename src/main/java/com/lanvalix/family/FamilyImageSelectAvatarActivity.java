/*
 * Image picker for the family avatar. It sends each picked or cropped image on to
 * FamilyImageFilterAvatarActivity with fromTag attached, and it closes once a filter event
 * carrying that tag is posted.
 */
package com.lanvalix.family;

import android.content.Intent;

import base.biz.image.select.ui.BaseImageSelectActivity;
import base.biz.image.select.utils.ImageSelectOptions;
import base.common.utils.ObjectUtils;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseActivity;

import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.launcher.ActivityLauncher;

import event.bus.annotation.EventSubscribe;

import libx.android.media.album.MediaData;

public class FamilyImageSelectAvatarActivity extends BaseImageSelectActivity {
    @Override
    protected ImageSelectOptions getSelectConfig() {
        ImageSelectOptions.RationaleCallback builder = new ImageSelectOptions.RationaleCallback();
        // Turns on the filter step in the picker options.
        builder.enableFilter();
        return builder.build();
    }

    @Override
    protected void onCropResult(final String path) {
        // An empty crop path starts nothing.
        if (ObjectUtils.isNotEmptyString(path)) {
            ActivityLauncher.start(this, FamilyImageFilterAvatarActivity.class, new ActivityLauncher.IntentSetter() {
                @Override
                public void setIntent(Intent intent) {
                    // A cropped file is passed as a path with no URI; handleMediaClick does the
                    // reverse, passing the media URI and no path.
                    ChatImageSender.putImageFilterExtras(intent, fromTag, null, path);
                }
            });
        }
    }

    @Override
    protected void handleMediaClick(BaseActivity activity, final String fromTag, final MediaData data, String pathFile) {
        // pathFile is not used here; only the media URI is forwarded.
        ActivityLauncher.start(activity, FamilyImageFilterAvatarActivity.class, new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                ChatImageSender.putImageFilterExtras(intent, fromTag, data.getUri(), null);
            }
        });
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        // Finishes only on an event with this picker's own tag, so results for other pages leave
        // it open.
        if (!MDImageFilterEvent.isMatch(event, fromTag)) {
            return;
        }

        finish();
    }
}
