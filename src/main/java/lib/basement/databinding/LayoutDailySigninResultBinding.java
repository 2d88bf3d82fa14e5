/*
 * Binds the daily sign-in result layout, a LinearLayout root with a LibxFrescoImageView and a
 * TextView, to final fields. Either inflate overload ends in bind, which looks up both children
 * and builds the binding only when both exist.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutDailySigninResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView ivDailySigninResult;

    @NonNull
    public final TextView tvDailySigninResult;

    private LayoutDailySigninResultBinding(@NonNull LinearLayout rootView,
                                           @NonNull LibxFrescoImageView ivDailySigninResult,
                                           @NonNull TextView tvDailySigninResult) {
        this.rootView = rootView;
        this.ivDailySigninResult = ivDailySigninResult;
        this.tvDailySigninResult = tvDailySigninResult;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailySigninResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailySigninResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView below, so the inflater uses the parent only for
        // layout params. attachToParent true with a null parent throws.
        View root = inflater.inflate(LayoutIdRes.layout_daily_signin_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailySigninResultBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image is checked first, so if both children were absent the message names
            // iv_daily_signin_result.
            id = IdRes.iv_daily_signin_result;
            LibxFrescoImageView ivDailySigninResult = rootView.findViewById(id);
            if (ivDailySigninResult == null) {
                break missingId;
            }

            id = IdRes.tv_daily_signin_result;
            TextView tvDailySigninResult = rootView.findViewById(id);
            if (tvDailySigninResult == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; other roots fail with
            // ClassCastException after both lookups.
            return new LayoutDailySigninResultBinding((LinearLayout) rootView, ivDailySigninResult,
                    tvDailySigninResult
            );
        }
        // Reached only through a break. id then holds the failed lookup, which is turned into its
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
