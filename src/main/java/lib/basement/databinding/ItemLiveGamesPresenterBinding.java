/*
 * Binds the item_live_games_presenter layout, whose LinearLayout root is also exposed as
 * idSuperWinnerLl, along with an image and a text child. The root is not looked up by id, so it
 * can never be reported missing. Only image and text go through the missing-id check. Both inflate
 * overloads end in bind.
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

public final class ItemLiveGamesPresenterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as the private root, so a change made through this field or
     * through getRoot affects the same view.
     */
    @NonNull
    public final LinearLayout idSuperWinnerLl;

    @NonNull
    public final LibxFrescoImageView image;

    @NonNull
    public final MicoTextView text;

    private ItemLiveGamesPresenterBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout idSuperWinnerLl,
                                          @NonNull LibxFrescoImageView image,
                                          @NonNull MicoTextView text) {
        this.rootView = rootView;
        this.idSuperWinnerLl = idSuperWinnerLl;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGamesPresenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGamesPresenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_live_games_presenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGamesPresenterBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The root view itself is the idSuperWinnerLl layout.
            LinearLayout idSuperWinnerLl = (LinearLayout) rootView;

            id = IdRes.image;
            LibxFrescoImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = IdRes.text;
            MicoTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root is passed twice: once as the private root and once as idSuperWinnerLl.
            return new ItemLiveGamesPresenterBinding((LinearLayout) rootView, idSuperWinnerLl, image,
                    text);
        }
        // id is either the image or the text id. The image is checked first, so a layout missing
        // both reports the image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
