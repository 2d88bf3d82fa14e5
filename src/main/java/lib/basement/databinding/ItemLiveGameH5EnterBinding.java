/*
 * Binds the two required children of the item_live_game_h5_enter layout, an icon image and a name
 * text, to final fields under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up each child once and throws if one is missing, so a returned instance never holds a null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveGameH5EnterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView ivGameIcon;

    @NonNull
    public final MicoTextView tvGameName;

    private ItemLiveGameH5EnterBinding(@NonNull LinearLayout rootView,
                                       @NonNull LibxFrescoImageView ivGameIcon,
                                       @NonNull MicoTextView tvGameName) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGameH5EnterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGameH5EnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attachment happens below only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(LayoutIdRes.item_live_game_h5_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGameH5EnterBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = IdRes.iv_game_icon;
            LibxFrescoImageView ivGameIcon = rootView.findViewById(id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = IdRes.tv_game_name;
            MicoTextView tvGameName = rootView.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ItemLiveGameH5EnterBinding((LinearLayout) rootView, ivGameIcon, tvGameName);
        }
        // id holds whichever lookup failed. The icon is checked first, so a layout missing both
        // views reports the icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
