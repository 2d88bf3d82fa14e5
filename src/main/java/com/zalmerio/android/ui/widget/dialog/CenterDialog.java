/*
 * Shows a dialog whose background is resized on each start to 80% of the screen width at a 3:5
 * height-to-width ratio. It offers setters for the message, button labels and button visibility,
 * and getters for the close, cancel and enable views. All of these use fields filled by
 * CenterDialog_ViewBinding, so they work only while that binding is in place.
 */
package com.zalmerio.android.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.app.BaseDialogFragment;
import com.zalmerio.android.base.util.ScreenUtils;

/**
 * Dialog which will display in the middle of the screen.
 */
public class CenterDialog extends BaseDialogFragment {

    private boolean cancelable;

    {
        // Captured once when the instance is created.
        cancelable = super.isCancelable();
    }

    @BindView(R.id.iv_bg) ImageView mBgIv;
    @BindView(R.id.iv_title_bg) ImageView mTitleBgIv;
    @BindView(R.id.iv_close) ImageView mCloseIv;
    @BindView(R.id.tv_content) TextView mContentTv;
    @BindView(R.id.iv_cancel) TextView mCancelTv;
    @BindView(R.id.iv_enable) TextView mEnableTv;
    @BindView(R.id.vertical_line) View mVerticalLineView;

    @Override public int getLayoutId() {
        return R.layout.dialog_enter_base;
    }

    @Override public void onStart() {
        super.onStart();
        adjustBgSize();
    }

    @Override
    public boolean isCancelable() {
        return super.isCancelable();
    }

    /**
     * Width is 80% of the screen width truncated to int, and height comes from integer division,
     * so a 1080 px screen gives 864 by 518. The cast throws ClassCastException unless the
     * background's params are RelativeLayout.LayoutParams.
     */
    private void adjustBgSize() {
        int width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
        int height = width * 3 / 5;// 背景高宽比例为3:5
        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) mBgIv.getLayoutParams();
        bgLayoutParams.height = height;
        bgLayoutParams.width = width;
        mBgIv.setLayoutParams(bgLayoutParams);
    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    public void setCancelText(String text) {
        mCancelTv.setText(text);
    }

    public void setEnableText(String text) {
        mEnableTv.setText(text);
    }

    /**
     * Hiding the cancel button also hides the divider between the buttons. Passing true shows the
     * button but leaves the divider as it is.
     */
    public void setCancelVisible(boolean pIsVisible) {
        if (pIsVisible) {
            mCancelTv.setVisibility(View.VISIBLE);
        } else {
            mCancelTv.setVisibility(View.GONE);
            mVerticalLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the enable button hides the same shared divider, and showing it does not restore the
     * divider.
     */
    public void setEnableVisible(boolean pIsVisible) {
        if (pIsVisible) {
            mEnableTv.setVisibility(View.VISIBLE);
        } else {
            mEnableTv.setVisibility(View.GONE);
            mVerticalLineView.setVisibility(View.GONE);
        }
    }

    public ImageView getCloseView() {
        return mCloseIv;
    }

    public TextView getCancelView() {
        return mCancelTv;
    }

    public TextView getEnableView() {
        return mEnableTv;
    }
}
