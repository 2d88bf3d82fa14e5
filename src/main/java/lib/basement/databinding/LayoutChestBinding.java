/*
 * Binds the chest layout, a SquareFrameLayout root holding three LibxFrescoImageView children
 * (bubble, chest and number images), to final typed fields. Both inflate overloads lead into bind,
 * which looks up each child by ID. It builds the binding only when all three are present;
 * otherwise it throws and names the first absent ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.view.SquareFrameLayout;

public final class LayoutChestBinding implements ViewBinding {
    @NonNull
    private final SquareFrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView mivBubble;

    @NonNull
    public final LibxFrescoImageView mivChest;

    @NonNull
    public final LibxFrescoImageView mivNumber;

    private LayoutChestBinding(@NonNull SquareFrameLayout rootView,
                               @NonNull LibxFrescoImageView mivBubble,
                               @NonNull LibxFrescoImageView mivChest,
                               @NonNull LibxFrescoImageView mivNumber) {
        this.rootView = rootView;
        this.mivBubble = mivBubble;
        this.mivChest = mivChest;
        this.mivNumber = mivNumber;
    }

    @NonNull
    @Override
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and addView below does the attaching, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(LayoutIdRes.layout_chest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChestBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order miv_bubble, miv_chest, miv_number. If both the chest and
            // number images were absent, the error would name miv_chest, because the break happens
            // at the first null.
            id = IdRes.miv_bubble;
            LibxFrescoImageView mivBubble = rootView.findViewById(id);
            if (mivBubble == null) {
                break missingId;
            }

            id = IdRes.miv_chest;
            LibxFrescoImageView mivChest = rootView.findViewById(id);
            if (mivChest == null) {
                break missingId;
            }

            id = IdRes.miv_number;
            LibxFrescoImageView mivNumber = rootView.findViewById(id);
            if (mivNumber == null) {
                break missingId;
            }

            // Requires the layout's root element to be a SquareFrameLayout, else
            // ClassCastException.
            return new LayoutChestBinding((SquareFrameLayout) rootView, mivBubble, mivChest, mivNumber
            );
        }
        // Resolves the last tried ID to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
