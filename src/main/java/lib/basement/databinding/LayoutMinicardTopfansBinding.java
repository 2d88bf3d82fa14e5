/*
 * Gives typed access to a layout whose ConstraintLayout root holds three LibxFrescoImageView
 * avatars. Callers either inflate the layout through one of the two inflate methods or hand an
 * inflated view to bind. Both paths end in bind, which looks up each avatar by id and builds the
 * binding only when all three are present. The root view is stored twice: privately for getRoot
 * and as the public clMiniMedal field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutMinicardTopfansBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root view to ConstraintLayout
     * and passes that view for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout clMiniMedal;

    @NonNull
    public final LibxFrescoImageView ivMiniMedalAvatar1;

    @NonNull
    public final LibxFrescoImageView ivMiniMedalAvatar2;

    @NonNull
    public final LibxFrescoImageView ivMiniMedalAvatar3;

    private LayoutMinicardTopfansBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMiniMedal,
            @NonNull LibxFrescoImageView ivMiniMedalAvatar1,
            @NonNull LibxFrescoImageView ivMiniMedalAvatar2,
            @NonNull LibxFrescoImageView ivMiniMedalAvatar3
    ) {
        this.rootView = rootView;
        this.clMiniMedal = clMiniMedal;
        this.ivMiniMedalAvatar1 = ivMiniMedalAvatar1;
        this.ivMiniMedalAvatar2 = ivMiniMedalAvatar2;
        this.ivMiniMedalAvatar3 = ivMiniMedalAvatar3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMinicardTopfansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMinicardTopfansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params, and the inflater's attach flag
        // stays false. The explicit addView below attaches the view only when attachToParent is
        // true, so that case needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_minicard_topfans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMinicardTopfansBinding bind(@NonNull View rootView) {
        ConstraintLayout clMiniMedal = (ConstraintLayout) rootView;

        // id holds the id of the most recent lookup, so the exception below names the first avatar
        // that is missing. For example, if avatar1 and avatar2 are found but avatar3 is not, id is
        // still iv_mini_medal_avatar3 and the message names that view. A root view that is not a
        // ConstraintLayout fails earlier, on the cast.
        int id = IdRes.iv_mini_medal_avatar1;
        LibxFrescoImageView ivMiniMedalAvatar1 = rootView.findViewById(id);
        if (ivMiniMedalAvatar1 != null) {
            id = IdRes.iv_mini_medal_avatar2;
            LibxFrescoImageView ivMiniMedalAvatar2 = rootView.findViewById(id);
            if (ivMiniMedalAvatar2 != null) {
                id = IdRes.iv_mini_medal_avatar3;
                LibxFrescoImageView ivMiniMedalAvatar3 = rootView.findViewById(id);
                if (ivMiniMedalAvatar3 != null) {
                    return new LayoutMinicardTopfansBinding((ConstraintLayout) rootView, clMiniMedal, ivMiniMedalAvatar1, ivMiniMedalAvatar2, ivMiniMedalAvatar3);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
