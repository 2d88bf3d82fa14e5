/*
 * A non-cancelable dialog offers to leave or stay when exiting a view task. showExitConfirm builds
 * it, stores the leave callback on the instance, shows it and reports a stat. initViews binds both
 * buttons to onClick and builds the tip text, covering a "$N" placeholder with a 14dp heart
 * drawable span. Leaving reports the choice, runs the callback and dismisses; staying dismisses
 * and then reports.
 */
package com.live.common.old.task.progress;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import lib.image.loader.ImageLoader2;
import core.app.stat.live.LiveStatUtil;
import lib.span.DrawableSpan;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.stat.utils.live.LiveStatUtils;

import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;

import resource.values.DrawableRes2;
import resource.values.IdRes2;
import resource.values.LayoutRes2;
import resource.values.StringRes2;

import widget.ui.view.utils.ViewUtil;

/**
 * 弹窗
 */
public class ViewTaskExitConfirmDialog extends LivingLifecycleDialogFragment implements View.OnClickListener {
    /**
     * Set only by showExitConfirm and may be null, in which case leaving just dismisses the
     * dialog.
     */
    private Runnable leaveAction;

    public ViewTaskExitConfirmDialog() {
        setArguments(new Bundle());
    }

    // 退出时显示
    public static void showExitConfirm(FragmentActivity activity, Runnable leaveAction) {
        // With a null activity nothing is shown and no stat is reported.
        if (ObjectUtils.isNull(activity)) {
            return;
        }

        ViewTaskExitConfirmDialog dialog = new ViewTaskExitConfirmDialog();
        dialog.leaveAction = leaveAction;
        dialog.show(activity.getSupportFragmentManager(), "ViewTaskExitConfirmDialog");
        LiveStatUtil.report("k_freegiftdialog_show");
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_exit_view_task;
    }

    @Override
    protected void initViews(View fragmentView, @NonNull LayoutInflater inflater) {
        View bt_leave = fragmentView.findViewById(IdRes2.bt_leave);
        View bt_stay_live = fragmentView.findViewById(IdRes2.bt_stay_live);

        TextView tv_giftPop_heart_exit = (TextView)
                fragmentView.findViewById(IdRes2.tv_heart_gift_exit_tip);
        ImageView iv_heart = fragmentView.findViewById(IdRes2.iv_heart_gift);

        ViewUtil.setOnClickListener(this, bt_leave, bt_stay_live);

        ImageLoader2.loadImageRes(iv_heart, DrawableRes2.ic_exit_view_task_heart);

        // The literal "$N" is passed as the format argument so its position can be found; the span
        // then covers exactly those two characters.
        String text = ResourceUtils.getString(StringRes2.string_view_task_exit_tip_1, "$N");
        SpannableString ssb = new SpannableString(text);

        int start = text.indexOf("$N");
        Drawable drawable = ResourceUtils.getDrawable(DrawableRes2.ic_exit_view_task_heart);
        // Bounds must be set before the drawable is used in a span; a 14dp square keeps the icon
        // inline with the text.
        drawable.setBounds(0, 0, ResourceUtils.dpToPxInt(14.0f), ResourceUtils.dpToPxInt(14.0f));
        DrawableSpan span = new DrawableSpan(drawable);

        ssb.setSpan(span, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_giftPop_heart_exit.setText(ssb);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.bt_leave) {
            // Leaving reports false; the stay branch reports true.
            LiveStatUtils.onExitViewTaskChoice(false);

            if (ObjectUtils.isNotNull(this.leaveAction)) {
                this.leaveAction.run();
            }
            // The callback runs before dismiss, while the dialog is still attached.
            dismiss();

        } else if (v.getId() == IdRes2.bt_stay_live) {
            dismiss();
            LiveStatUtils.onExitViewTaskChoice(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        setCancelable(false);
    }
}
