/*
 * Base activity for share screens. It reads a serialized ShareModel from the "share" intent extra
 * and finishes when the model is missing or fails its check. Otherwise it caches the model's
 * source and platform for subclasses and for the event posted by reportShareResult.
 */
package base.sys.share.lib;

import base.sys.share.lib.log.ShareLogger;
import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.sys.share.model.ShareModel;
import base.sys.share.model.SharePlatform;
import base.sys.share.model.ShareSource;
import base.widget.activity.BaseTransitionActivity;

import com.live.event.LiveEventHelper;

public class ShareMidBaseActivity extends BaseTransitionActivity {

    protected ShareSource shareSource;
    protected SharePlatform sharePlatform;
    protected ShareModel shareModel;

    protected void reportShareResult() {
        ShareLogger.INSTANCE.d("shareLiveResult:" + shareSource + ",sharePlatform:" + sharePlatform);
        // Posts the platform and source cached in onCreate; subclasses call this after a
        // successful share.
        LiveEventHelper.postShareResult(sharePlatform, shareSource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareModel = (ShareModel) getIntent().getSerializableExtra("share");
        if (ObjectUtils.isNull(shareModel) || !shareModel.check()) {
            // Subclasses still run their own onCreate code after super returns, with shareSource
            // and sharePlatform left null.
            finish();
            return;
        }
        shareSource = shareModel.getShareSource();
        sharePlatform = shareModel.getSharePlatform();
    }
}
