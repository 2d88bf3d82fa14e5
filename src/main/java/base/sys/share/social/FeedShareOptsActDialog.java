/*
 * Share-options sheet for a single feed post. It loads the feed by the "id" intent extra before
 * the window is set up. If the feed can't be found it closes itself; otherwise it lists the
 * options from ShareOptions.createOptions. A click on an option either hands off to
 * AppConfig.shareFeed, opens a more-options dialog or starts the report flow. The results of those
 * dialogs and activities, plus the delete event, decide when the page finishes.
 */
package base.sys.share.social;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.biz.report.ReportHandler;
import base.biz.report.model.ReportParams;
import base.biz.report.model.ReportType;
import base.biz.report.ui.ReportChooseActivity;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler;
import base.okhttp.api.secure.biz.service.ApiFeedService;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedService;
import com.lanvalix.md.dialog.ShareDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogResult;
import com.lanvalix.md.dialog.utils.DialogWhich;

import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import lib.basement.R;

import java.util.List;

import widget.ui.view.utils.ViewVisibleUtils;

public class FeedShareOptsActDialog extends BaseShareOptsActDialog {
    private MDFeedInfo feedInfo;

    @Override
    protected void setupWindow(Intent intent, @Nullable Bundle savedInstanceState) {
        // Loaded before super.setupWindow so that feedInfo is set when onCreate checks it. A
        // missing or empty id leaves it null, and the page then closes.
        String id = intent.getStringExtra("id");
        if (!ObjectUtils.isEmpty(id)) {
            this.feedInfo = FeedService.getFeedInfo(getPageTag(), id, 0L);
        }
        super.setupWindow(intent, savedInstanceState);
    }

    @Override
    protected void onOptionClick(@NonNull ShareOptions.Option type) {
        if (ObjectUtils.isNull(this.feedInfo)) {
            closePage();
            return;
        }
        try {
            switch (type.type) {
                case 1:
                case 2:
                case 3:
                case 6:
                    // The page closes only when shareFeed returns true. Otherwise the sheet stays
                    // open for another choice.
                    if (AppConfig.shareFeed(this, type.type, this.feedInfo)) {
                        closePage();
                        return;
                    }
                    return;
                case 4:
                    // Hides the sheet instead of finishing, so the activity stays alive to receive
                    // the result of the dialog opened next.
                    ViewVisibleUtils.setVisibleInvisible(this.rootLayout, false);
                    ShareDialogs.showMoreOptions(this);
                    return;
                case 5:
                    // The report screen is started for a result, which comes back through
                    // onActivityResult.
                    ViewVisibleUtils.setVisibleInvisible(this.rootLayout, false);
                    ReportParams.Builder builder = new ReportParams.Builder(ReportType.CIRCLE.value());
                    builder.setFeedId(Long.valueOf(this.feedInfo.getFeedId()));
                    builder.setUid(this.feedInfo.getUserInfo().getUid());
                    builder.setShouldResult(true);
                    ReportChooseActivity.start(this, builder.build());
                default:
            }
        } catch (Throwable e) {
            Logger.error(e);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code but RESULT_OK closes the page without handling a report.
        if (291 == requestCode) {
            if (RESULT_OK == resultCode) {
                ReportHandler.onReportResult(this, data);
            } else {
                closePage();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && 819 == requestCode) {
            ReportHandler.onReportResultCode(this, data, resultCode);
            closePage();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a feed, the adapter is never filled and the page closes.
        if (ObjectUtils.isNull(this.feedInfo)) {
            closePage();
            return;
        }
        List<ShareOptions.Option> options = ShareOptions.createOptions(this.feedInfo);
        if (ObjectUtils.isNotEmpty(options)) {
            this.adapter.updateDatas(options, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.feedInfo = null;
    }

    @EventSubscribe
    public void onFeedDestroyHandler(FeedDestroyHandler.Result result) {
        // Handles only events whose sender is this page's tag, the tag passed to deleteFeed below.
        // Delete results for other pages are ignored.
        if (result.isSenderEqualTo(getPageTag())) {
            dismissLoading();
            if (result.getFlag()) {
                ToastUtils.show(R.string.feed_delete_succ);
            } else {
                ApiErrorHandler.handleError(result.getErrorCode(), result.getErrorMsg());
            }
            finish();
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        super.onDialogResult(requestCode, which, tag);
        // Only a positive answer on request 211 starts a deletion. The page then stays open behind
        // the loading dialog until the delete event arrives. Any other answer or request code
        // finishes the page at once.
        if (211 == requestCode && DialogWhich.DIALOG_POSITIVE == which) {
            showLoading();
            ApiFeedService.deleteFeed(getPageTag(), this.feedInfo);
            return;
        }
        finish();
    }

    @Override
    public void onDialogResult(int requestCode, DialogResult tag) {
        super.onDialogResult(requestCode, tag);
        // Every result of this kind finishes the page.
        finish();
    }
}
