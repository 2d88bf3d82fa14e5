/*
 * Collects a written description and at least one image for the chosen reason, then submits them
 * through ReportUploader and waits for a ReportResult event. parseIntent reads the target ids and
 * builds the extra JSON for the report type. setupViews wires the image grid, the text limit and
 * the submit button, and loadImageUris fills the grid from the intent's URIs both at creation and
 * in onNewIntent. Submit is enabled only when there are images and the text is non-empty. The
 * loading dialog shown on submit is dismissed in onReportSubmit or when starting the upload
 * throws.
 */
package base.biz.report.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.biz.report.model.ReportType;
import base.biz.report.model.ReportReasonProvider;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.upload.ReportResult;
import base.okhttp.api.secure.upload.ReportUploader;
import base.sys.media.MediaPathUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.service.LiveLinkState;
import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;

import event.bus.annotation.EventSubscribe;

import java.util.ArrayList;

import lib.basement.R;
import lib.basement.databinding.ActivityReportBinding;

import libx.android.common.JsonBuilder;

import widget.ui.view.utils.ViewUtil;

public class ReportDetailActivity extends BaseMixToolbarVBActivity<ActivityReportBinding> implements AdapterView.OnItemClickListener {
    private ReportType reportType;
    private String reasonDesc;
    private ReportReasonProvider reasonProvider;
    private String extraJson;

    private String content;
    /**
     * Upper bound on the description, measured by countChars; the text watcher enforces it and the
     * counter shows it.
     */
    private int maxLength = 200;

    private ReportImageAdapter imageAdapter;
    private LoadingDialog loadingDialog;
    private long groupId;
    private long uid;
    private int callType;
    private long roomId;
    private long feedId;
    private long feedOwnerId;
    private String groupName;


    @Override
    protected void onViewBindingCreated(@NonNull ActivityReportBinding binding, @Nullable Bundle savedInstanceState) {
        parseIntent();
        setupViews(binding);
        loadImageUris(getIntent());
    }

    private void setupViews(ActivityReportBinding binding) {
        reasonProvider = new ReportReasonProvider();
        reasonProvider.init();
        binding.gvPhotos.setOnItemClickListener(this);
        // Passing updateSubmitState lets image changes in the grid re-check whether submit is
        // allowed.
        imageAdapter = new ReportImageAdapter(this, this::updateSubmitState);
        binding.gvPhotos.setAdapter(imageAdapter);
        // Starts the grid from null; loadImageUris later applies the intent's images.
        imageAdapter.updateImages(null);
        binding.tvReason.setText(reasonDesc);
        loadingDialog = new LoadingDialog(this);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A live-room report whose uid is not the current anchor shows the success toast
                // and closes without uploading anything.
                if (reportType == ReportType.LIVE_ROOM && uid != LiveLinkState.INSTANCE.getAnchorUid()) {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.string_report_submit_succ));
                    ReportDetailActivity.this.finish();
                    return;
                }
                loadingDialog.show();
                try {
                    ArrayList<String> localImages = new ArrayList<>();
                    if (imageAdapter != null) {
                        // URIs that give no file path are skipped, so the upload can carry fewer
                        // images than the grid shows.
                        for (Uri uri : imageAdapter.getImageUris()) {
                            String path = MediaPathUtils.getPath(uri);
                            if (!TextUtils.isEmpty(path)) {
                                localImages.add(path);
                            }
                        }
                    }
                    // The reason code is looked up by its description text. If the text is not a
                    // key in reasonTypeMap, get returns null, the call throws, and the catch
                    // dismisses the dialog. On success the dialog stays up until onReportSubmit.
                    ReportUploader.uploadReport(getPageTag(), reportType.value(), reasonProvider.reasonTypeMap.get(reasonDesc).value(),
                            content, localImages, extraJson);
                } catch (Throwable e) {
                    loadingDialog.dismiss();
                    Logger.error(e);
                }
            }
        }, binding.submit);

        binding.edTextInput.addTextChangedListener(textWatcher);
    }

    private void parseIntent() {
        if (getIntent() == null) {
            finish();
            Logger.debug("ReportDetailActivity intent null");
            return;
        }

        // This screen reads "report_type", while ReportChooseActivity uses "type"; a missing value
        // becomes UN_KNOWN.
        reportType = ReportType.valueOf(getIntent().getIntExtra("report_type", 0));
        reasonDesc = getIntent().getStringExtra("desc");
        groupId = getIntent().getLongExtra("groupId", 0L);
        uid = getIntent().getLongExtra("uid", 0L);
        roomId = getIntent().getLongExtra("roomId", 0L);
        feedId = getIntent().getLongExtra("feedId", 0L);
        feedOwnerId = getIntent().getLongExtra("feedOwnerId", 0L);
        groupName = getIntent().getStringExtra("groupName");
        callType = getIntent().getIntExtra("callType", 0);

        // Only the ids relevant to the type go into the extra JSON. For example, LIVE_ROOM with
        // uid 5 and roomId 9 carries uid and roomId, while UN_KNOWN adds no fields.
        JsonBuilder jsonBuilder = new JsonBuilder();
        switch (reportType) {
            case ENCOUNTER:
            case PROFILE:
            case CHAT:
                jsonBuilder.append("uid", uid);
                break;
            case LIVE_ROOM:
                jsonBuilder.append("uid", uid);
                jsonBuilder.append("roomId", roomId);
                break;
            case GROUP:
                jsonBuilder.append("groupId", groupId);
                jsonBuilder.append("groupName", groupName);
                break;
            case CIRCLE:
                jsonBuilder.append("feedId", feedId);
                jsonBuilder.append("feedOwnerId", feedOwnerId);
                break;
            case MediaChat:
                jsonBuilder.append("uid", uid);
                jsonBuilder.append("callType", callType);
                break;
        }
        extraJson = jsonBuilder.toString();
    }

    /**
     * Runs after setupViews, so the adapter exists, and again from onNewIntent. Failures are only
     * logged.
     */
    private void loadImageUris(Intent intent) {
        try {
            ArrayList<Uri> images = intent.getParcelableArrayListExtra("IMAGE_REPORT_URIS");
            if (ObjectUtils.isAllNotNull(imageAdapter)) {
                imageAdapter.updateImages(images);
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    /**
     * Shows the count against the limit, for example "37/200".
     */
    private void updateInputCount() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().tvInputCount.setText(currentInputLength() + "/" + maxLength);
        }
    }

    private long currentInputLength() {
        String inputText = "";
        if (ObjectUtils.isNotNull(getViewBinding())) {
            inputText = getViewBinding().edTextInput.getText() != null ? getViewBinding().edTextInput.getText().toString() : "";
        }

        return countChars(inputText);
    }

    public static void start(Context context, ReportType reportType, String desc, long uid, long groupId, String groupName) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("report_type", reportType.value());
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("desc", desc);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    public static void startWithFeed(Context context, ReportType reportType, String desc, int callType, long uid, long roomId, long feedId, long feedOwnerId) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("report_type", reportType.value());
        intent.putExtra("desc", desc);
        intent.putExtra("uid", uid);
        intent.putExtra("roomId", roomId);
        intent.putExtra("feedId", feedId);
        intent.putExtra("feedOwnerId", feedOwnerId);
        intent.putExtra("callType", callType);
        context.startActivity(intent);
    }

    /**
     * Trims input that goes over maxLength. It detaches itself while deleting, so its own edits do
     * not re-enter afterTextChanged, then records content and re-checks submit. For example,
     * pasting 5 characters at the end of 198 gives 203, so three characters before the cursor are
     * removed, leaving 200.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getViewBinding() == null) {
                return;
            }
            editStart = getViewBinding().edTextInput.getSelectionStart();
            editEnd = getViewBinding().edTextInput.getSelectionEnd();
            getViewBinding().edTextInput.removeTextChangedListener(textWatcher);
            while (countChars(s.toString()) > maxLength) {
                // Removes the character just before the cursor, or the selection plus that
                // character, and then moves both ends back one step.
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            getViewBinding().edTextInput.addTextChangedListener(textWatcher);
            updateInputCount();

            content = s.toString();
            updateSubmitState();
        }
    };

    /**
     * Counts every char as one, so the result equals the sequence length; "abc" gives 3.
     */
    public static long countChars(CharSequence sequence) {
        double count = 0d;
        for (int i = 0; i < sequence.length(); i++) {
            if (sequence.charAt(i) > 0) {
            }
            count++;
        }
        return Math.round(count);
    }

    public void updateSubmitState() {
        if (ObjectUtils.isNull(getViewBinding())) {
            return;
        }
        // Submit needs a non-null, non-empty image list and non-empty content.
        getViewBinding().submit.setEnabled((!ObjectUtils.isNull(imageAdapter) && !ObjectUtils.isNull(imageAdapter.getImageUris())) && imageAdapter.getImageUris().size() > 0 && !TextUtils.isEmpty(content));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any grid cell opens the picker, which is passed the current selection.
        ChatImageSender.openImagePicker(this, getPageTag(), imageAdapter.getSelectedImages());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Images chosen while this screen is open arrive through a new intent and replace the
        // grid's contents.
        loadImageUris(intent);
    }

    @EventSubscribe
    public void onReportSubmit(ReportResult result) {
        // The dialog is dismissed first. A true flag shows success and closes the screen;
        // otherwise the error handler deals with the result and the screen stays open for a retry.
        loadingDialog.dismiss();
        if (result.getFlag()) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.string_report_submit_succ));
            finish();
        } else {
            ApiErrorHandler.handleError(result);
        }
    }
}
