/*
 * Wraps a layout whose root view is itself a LibxRecyclerView, with no child views bound. Both
 * inflate overloads end in bind, which only null-checks the root and casts it, so getRoot returns
 * the list view directly.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.design.recyclerview.LibxRecyclerView;

public final class LayoutPaginalRoomBaggageBinding implements ViewBinding {
    @NonNull
    private final LibxRecyclerView rootView;

    private LayoutPaginalRoomBaggageBinding(@NonNull LibxRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LibxRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaginalRoomBaggageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaginalRoomBaggageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_paginal_room_baggage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaginalRoomBaggageBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // LibxRecyclerView throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutPaginalRoomBaggageBinding((LibxRecyclerView) rootView);
    }
}
