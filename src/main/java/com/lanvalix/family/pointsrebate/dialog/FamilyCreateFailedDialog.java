/*
 * Shows a dialog whose message is built from a level limit, with one confirm button that closes
 * it. show() puts the limit into the fragment arguments, onAttach copies it into a field, and
 * initViews formats it into the message. Because onCreate turns off cancelling, the confirm button
 * is the only way to close the dialog.
 */
package com.lanvalix.family.pointsrebate.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ResourceUtils;
import base.widget.activity.BaseActivity;
import base.widget.dialog.BaseFeaturedDialogFragment;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class FamilyCreateFailedDialog extends BaseFeaturedDialogFragment {

    /**
     * Filled from the arguments in onAttach; if there are no arguments it stays 0, and 0 is what
     * the message shows.
     */
    private int levelLimit;

    /** The level limit goes in the arguments, so a recreated dialog still states it. */
    public static void show(BaseActivity baseActivity, int levelLimit) {
        FamilyCreateFailedDialog dialog = new FamilyCreateFailedDialog();
        Bundle args = new Bundle();
        args.putInt("levelLimit", levelLimit);
        dialog.setArguments(args);
        dialog.show(baseActivity, "FamilyCreateFailed");
    }

    /**
     * onAttach runs before onCreate and before the view is built, so levelLimit is already set
     * when initViews formats the text.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            levelLimit = getArguments().getInt("levelLimit");
        }
    }

    protected int getLayoutResId() {
        return LayoutRes2.dialog_family_create_failed;
    }

    protected void initViews(View view, @NonNull LayoutInflater layoutInflater) {
        super.initViews(view, layoutInflater);
        TextView contentTv = (TextView) view.findViewById(IdRes2.id_content_txt_tv);
        // The limit fills the string resource's format argument; for example, levelLimit 5 gives
        // the resource text with 5 put in.
        TextViewUtils.setText(contentTv, ResourceUtils.getString(StringRes.string_family_create_level_limit, levelLimit));
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FamilyCreateFailedDialog.this.dismiss();
            }
        }, view.findViewById(IdRes2.id_confirm_btn));
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelling off, the back key and taps outside the dialog do not close it.
        setCancelable(false);
    }
}
