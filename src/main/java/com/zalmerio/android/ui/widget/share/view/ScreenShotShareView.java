package com.zalmerio.android.ui.widget.share.view;

import android.content.Context;

import com.zalmerio.android.data.model.share.ScreenShotSaveResultModel;

/** The screenshot share dialog as its presenter sees it. */
public interface ScreenShotShareView {
    Context getViewContext();

    void onShareError(String rawMsg);

    void setShareText(String shareText);

    void onSaveResult(ScreenShotSaveResultModel resultModel);
}
