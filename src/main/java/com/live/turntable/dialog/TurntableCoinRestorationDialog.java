/*
 * Shows a message string over a fixed background image in a dialog that only its own buttons can
 * close. newInstance stores the text in the argument bundle. bindViews reads it back when the base
 * class calls initViews, so the text comes from the arguments and not from a field set before
 * showing.
 */
package com.live.turntable.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.dialog.BaseFeaturedDialogFragment;

import lib.image.loader.ImageLoader2;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class TurntableCoinRestorationDialog extends BaseFeaturedDialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private TextView contentText;
    private String content;

    /**
     * The text is stored with putSerializable and read back with getString; both work because a
     * String is Serializable. A null or empty content is shown as empty text.
     */
    public static TurntableCoinRestorationDialog newInstance( String content) {
        TurntableCoinRestorationDialog dialog = new TurntableCoinRestorationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off dismissal by back press and by touching outside, so onClick's dismiss() is the
        // only way to close the dialog.
        setCancelable(false);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes2.dialog_turntable_coin_restoration;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        super.initViews(rootView, inflater);
        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            this.content = args.getString("content");
        }
        backgroundImage = rootView.findViewById(IdRes2.iv_bg_turntable_coin);
        contentText = rootView.findViewById(IdRes2.tv_content_turntable_coin);
        TextViewUtils.setText(contentText, TextUtils.isEmpty(content) ? "" : content);
        ImageLoader2.setImageRes(backgroundImage, DrawableRes2.pic_host_close_game);
        ViewUtil.setOnClickListener(this, rootView.findViewById(IdRes2.bt_sure_turntable_coin), rootView.findViewById(IdRes2.iv_close_turntable_coin));
    }

    @Override
    public void onClick(View v) {
        // The confirm button and the close icon both just dismiss; neither reports a result to the
        // caller.
        if (v.getId() == IdRes2.bt_sure_turntable_coin) {
            dismiss();
        }else if (v.getId() == IdRes2.iv_close_turntable_coin){
            dismiss();
        }

    }
}
