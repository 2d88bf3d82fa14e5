/*
 * Binds the gift-send tips layout, a LinearLayout root with an anchor grade icon, a grade value
 * text view and an arrow image, all required. bind looks these three up by id in that order and
 * throws naming the first missing one. llAnchorGradeRoot is not looked up: it is the root itself,
 * so that field and getRoot() return the same object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveTopGiftSendTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAnchorGrade;

    @NonNull
    public final MicoTextView ivAnchorGradeValue;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Always the same instance as rootView, since bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout llAnchorGradeRoot;

    private LayoutLiveTopGiftSendTipsBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivAnchorGrade,
                                             @NonNull MicoTextView ivAnchorGradeValue,
                                             @NonNull ImageView ivArrow,
                                             @NonNull LinearLayout llAnchorGradeRoot) {
        this.rootView = rootView;
        this.ivAnchorGrade = ivAnchorGrade;
        this.ivAnchorGradeValue = ivAnchorGradeValue;
        this.ivArrow = ivArrow;
        this.llAnchorGradeRoot = llAnchorGradeRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveTopGiftSendTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveTopGiftSendTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without the root being attached; attachment follows only
        // if attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(LayoutIdRes.layout_live_top_gift_send_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveTopGiftSendTipsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the code after the block can report it after a
        // miss; e.g. with the grade icon present but the value text absent, the message names
        // iv_anchor_grade_value.
        int id;
        missingId:
        {
            id = IdRes.iv_anchor_grade;
            ImageView ivAnchorGrade = rootView.findViewById(id);
            if (ivAnchorGrade != null) {
                id = IdRes.iv_anchor_grade_value;
                MicoTextView ivAnchorGradeValue = rootView.findViewById(id);
                if (ivAnchorGradeValue != null) {
                    id = IdRes.iv_arrow;
                    ImageView ivArrow = rootView.findViewById(id);
                    if (ivArrow != null) {

                        // rootView is cast twice, once as the root and once as llAnchorGradeRoot;
                        // a root that is not a LinearLayout throws ClassCastException.
                        return new LayoutLiveTopGiftSendTipsBinding((LinearLayout) rootView,
                                ivAnchorGrade, ivAnchorGradeValue, ivArrow, (LinearLayout) rootView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
