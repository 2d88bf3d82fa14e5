/*
 * Binds the include_choose_pk_topic layout, which has a LinearLayout root, a LibxImageView and a
 * RecyclerView. The inflate overloads create the root and pass it to bind. bind finds the image
 * and the RecyclerView by id, while the container field is simply the root. The first id it cannot
 * find is named in a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

@SuppressWarnings("all")
public final class IncludeChoosePkTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxImageView ivBackPkChooseTopic;

    /**
     * Refers to the same object as rootView and getRoot(); it is not looked up separately.
     */
    @NonNull
    public final LinearLayout pkChooseTopicContainer;

    @NonNull
    public final RecyclerView recyclerViewPunishmentMakeup;

    private IncludeChoosePkTopicBinding(@NonNull LinearLayout rootView,
            @NonNull LibxImageView ivBackPkChooseTopic,
            @NonNull LinearLayout pkChooseTopicContainer,
            @NonNull RecyclerView recyclerViewPunishmentMakeup) {
        this.rootView = rootView;
        this.ivBackPkChooseTopic = ivBackPkChooseTopic;
        this.pkChooseTopicContainer = pkChooseTopicContainer;
        this.recyclerViewPunishmentMakeup = recyclerViewPunishmentMakeup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeChoosePkTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeChoosePkTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflate returns the layout root and not parent. Attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.include_choose_pk_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeChoosePkTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = IdRes.iv_back_pk_choose_topic;
            LibxImageView ivBackPkChooseTopic = rootView.findViewById(id);
            if (ivBackPkChooseTopic == null) {
                break missingId;
            }

            // No lookup is needed, because the root itself fills this field, so this step cannot
            // miss and leaves id unchanged. A root that is not a LinearLayout throws
            // ClassCastException here, before the RecyclerView is searched.
            LinearLayout pkChooseTopicContainer = (LinearLayout) rootView;

            id = IdRes.recycler_view_punishment_makeup;
            RecyclerView recyclerViewPunishmentMakeup = rootView.findViewById(id);
            if (recyclerViewPunishmentMakeup == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as pkChooseTopicContainer.
            return new IncludeChoosePkTopicBinding((LinearLayout) rootView, ivBackPkChooseTopic, pkChooseTopicContainer, recyclerViewPunishmentMakeup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
