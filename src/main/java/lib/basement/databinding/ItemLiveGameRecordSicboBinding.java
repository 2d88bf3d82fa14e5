/*
 * Binds the item_live_game_record_sicbo layout: a RelativeLayout root holding three dice
 * ImageViews, an ivNew image, a result text and a result number text. Both inflate overloads
 * inflate the layout and pass the root to bind. bind checks six ids in a fixed order and throws on
 * the first missing one, so each public field of a returned instance is non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemLiveGameRecordSicboBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDice1;

    @NonNull
    public final ImageView ivDice2;

    @NonNull
    public final ImageView ivDice3;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final MicoTextView tvResult;

    @NonNull
    public final MicoTextView tvResultNumber;

    /**
     * Private; bind passes the views in field order. The three dice are separate fields rather
     * than an array, so callers refer to each by name.
     */
    private ItemLiveGameRecordSicboBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView ivDice1,
                                           @NonNull ImageView ivDice2,
                                           @NonNull ImageView ivDice3,
                                           @NonNull ImageView ivNew,
                                           @NonNull MicoTextView tvResult,
                                           @NonNull MicoTextView tvResultNumber) {
        this.rootView = rootView;
        this.ivDice1 = ivDice1;
        this.ivDice2 = ivDice2;
        this.ivDice3 = ivDice3;
        this.ivNew = ivNew;
        this.tvResult = tvResult;
        this.tvResultNumber = tvResultNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGameRecordSicboBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so no parent-specific layout params are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGameRecordSicboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. When attachToParent is true, addView attaches the
        // view instead, and a null parent then throws NullPointerException.
        View root = inflater.inflate(LayoutIdRes.item_live_game_record_sicbo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGameRecordSicboBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Setting id before each lookup is what lets the code after the block report the right
        // child.
        missingId: {
            // The dice are checked in order 1, 2, 3. For example, a layout lacking both iv_dice2
            // and iv_dice3 reports iv_dice2.
            id = IdRes.iv_dice1;
            ImageView ivDice1 = rootView.findViewById(id);
            if (ivDice1 == null) {
                break missingId;
            }

            id = IdRes.iv_dice2;
            ImageView ivDice2 = rootView.findViewById(id);
            if (ivDice2 == null) {
                break missingId;
            }

            id = IdRes.iv_dice3;
            ImageView ivDice3 = rootView.findViewById(id);
            if (ivDice3 == null) {
                break missingId;
            }

            // Shared with the rank list and roulette bindings, but resolved only under this root.
            id = IdRes.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            id = IdRes.tv_result;
            MicoTextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = IdRes.tv_result_number;
            MicoTextView tvResultNumber = rootView.findViewById(id);
            if (tvResultNumber == null) {
                break missingId;
            }

            // Reached after all six lookups succeed. The cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ItemLiveGameRecordSicboBinding((RelativeLayout) rootView, ivDice1, ivDice2,
                    ivDice3, ivNew, tvResult, tvResultNumber);
        }
        // Converts the failing id to its resource name for the exception message. A
        // NullPointerException is thrown rather than returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
