/*
 * Binds the header of the live-prepare screen: a RelativeLayout root with close, place flag and
 * switch images, plus a place row and its selection text. bind looks up the five children in a
 * fixed order and records the first missing id to throw with, or else builds the holder. Both
 * inflate overloads load the layout and end in bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLivePrepareTopOptionNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPlaceFlag;

    @NonNull
    public final ImageView ivSwitch;

    /**
     * Same instance as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout liveCreateHeader;

    @NonNull
    public final LinearLayout llPlace;

    @NonNull
    public final MicoTextView tvPlaceSelect;

    private IncludeLivePrepareTopOptionNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivPlaceFlag, @NonNull ImageView ivSwitch, @NonNull RelativeLayout liveCreateHeader, @NonNull LinearLayout llPlace, @NonNull MicoTextView tvPlaceSelect) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPlaceFlag = ivPlaceFlag;
        this.ivSwitch = ivSwitch;
        this.liveCreateHeader = liveCreateHeader;
        this.llPlace = llPlace;
        this.tvPlaceSelect = tvPlaceSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareTopOptionNewBinding bind(@NonNull View view) {
        // Assigned only on a failure branch, naming the child that stopped the chain.
        int id;
        ImageView ivClose = view.findViewById(IdRes.iv_close);
        if (ivClose != null) {
            ImageView ivPlaceFlag = view.findViewById(IdRes.iv_place_flag);
            if (ivPlaceFlag != null) {
                ImageView ivSwitch = view.findViewById(IdRes.iv_switch);
                if (ivSwitch != null) {
                    // The root is cast only after the three images are found, so a wrongly typed
                    // root shows up as ClassCastException only when those children exist.
                    RelativeLayout liveCreateHeader = (RelativeLayout) view;
                    LinearLayout llPlace = view.findViewById(IdRes.ll_place);
                    if (llPlace != null) {
                        MicoTextView tvPlaceSelect = view.findViewById(IdRes.tv_place_select);
                        if (tvPlaceSelect != null) {
                            return new IncludeLivePrepareTopOptionNewBinding((RelativeLayout) view, ivClose, ivPlaceFlag, ivSwitch, liveCreateHeader, llPlace, tvPlaceSelect);
                        }
                        id = IdRes.tv_place_select;
                    } else {
                        id = IdRes.ll_place;
                    }
                } else {
                    id = IdRes.iv_switch;
                }
            } else {
                id = IdRes.iv_place_flag;
            }
        } else {
            id = IdRes.iv_close;
        }
        // For example, with iv_close and iv_place_flag found but iv_switch missing, id becomes
        // iv_switch, ll_place and tv_place_select are never looked up, and the message names
        // iv_switch.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePrepareTopOptionNewBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareTopOptionNewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareTopOptionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root correct layout params without adding it; the addView below
        // does the adding only when asked, and a null parent then throws.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_top_option_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareTopOptionNewBinding.bind(view);
    }
}
