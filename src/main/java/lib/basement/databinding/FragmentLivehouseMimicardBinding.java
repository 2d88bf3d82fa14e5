/*
 * Binds the views of the fragment_livehouse_mimicard layout to typed fields so callers need no
 * repeated findViewById calls or casts. Both inflate overloads lead into bind, which looks up
 * seven child views in a fixed order. It either builds an instance holding all of them or throws a
 * NullPointerException naming the first id it could not find. The root must be a LibxLinearLayout,
 * and every field is assigned once in the private constructor, so a binding stays tied to the one
 * view tree it was made from.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class FragmentLivehouseMimicardBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;
    @NonNull
    public final ImageView idColseIv;
    @NonNull
    public final ImageView idFollowBtn;
    @NonNull
    public final MicoTextView idLiveHouseNameTv;
    @NonNull
    public final MicoTextView idLiveThemeTv;
    @NonNull
    public final LibxFrescoImageView idLivehouseAvatarIv;
    @NonNull
    public final MicoTextView idLiveidTv;
    @NonNull
    public final PullRefreshLayout idRefreshLayout;

    /**
     * Private, so the only way to get an instance is through bind, which checks that no argument
     * is null before calling it.
     */
    private FragmentLivehouseMimicardBinding(@NonNull LibxLinearLayout rootView, @NonNull ImageView idColseIv,
            @NonNull ImageView idFollowBtn, @NonNull MicoTextView idLiveHouseNameTv,
            @NonNull MicoTextView idLiveThemeTv, @NonNull LibxFrescoImageView idLivehouseAvatarIv,
            @NonNull MicoTextView idLiveidTv, @NonNull PullRefreshLayout idRefreshLayout) {
        this.rootView = rootView;
        this.idColseIv = idColseIv;
        this.idFollowBtn = idFollowBtn;
        this.idLiveHouseNameTv = idLiveHouseNameTv;
        this.idLiveThemeTv = idLiveThemeTv;
        this.idLivehouseAvatarIv = idLivehouseAvatarIv;
        this.idLiveidTv = idLiveidTv;
        this.idRefreshLayout = idRefreshLayout;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLivehouseMimicardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLivehouseMimicardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false, so parent only supplies LayoutParams for the root;
        // attaching is done separately below, before bind runs on the new tree.
        View root = inflater.inflate(LayoutIdRes.fragment_livehouse_mimicard, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLivehouseMimicardBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the first view that was not found.
        int id;
        missingId: {
            id = IdRes.id_colse_iv;
            ImageView idColseIv = (ImageView) rootView.findViewById(id);
            if (idColseIv == null) {
                break missingId;
            }

            id = IdRes.id_follow_btn;
            ImageView idFollowBtn = (ImageView) rootView.findViewById(id);
            if (idFollowBtn == null) {
                break missingId;
            }

            id = IdRes.id_live_house_name_tv;
            MicoTextView idLiveHouseNameTv = (MicoTextView) rootView.findViewById(id);
            if (idLiveHouseNameTv == null) {
                break missingId;
            }

            id = IdRes.id_live_theme_tv;
            MicoTextView idLiveThemeTv = (MicoTextView) rootView.findViewById(id);
            if (idLiveThemeTv == null) {
                break missingId;
            }

            id = IdRes.id_livehouse_avatar_iv;
            LibxFrescoImageView idLivehouseAvatarIv = (LibxFrescoImageView) rootView.findViewById(id);
            if (idLivehouseAvatarIv == null) {
                break missingId;
            }

            id = IdRes.id_liveid_tv;
            MicoTextView idLiveidTv = (MicoTextView) rootView.findViewById(id);
            if (idLiveidTv == null) {
                break missingId;
            }

            id = IdRes.id_refresh_layout;
            PullRefreshLayout idRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LibxLinearLayout.
            return new FragmentLivehouseMimicardBinding((LibxLinearLayout) rootView, idColseIv, idFollowBtn,
                    idLiveHouseNameTv, idLiveThemeTv, idLivehouseAvatarIv, idLiveidTv, idRefreshLayout);
        }
        // Turns the numeric id into its "package:type/name" resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
