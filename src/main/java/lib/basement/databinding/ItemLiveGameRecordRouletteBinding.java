/*
 * Binds the item_live_game_record_roulette layout. Its RelativeLayout root holds left and right
 * sets of the same three types (a FrameLayout container, an ImageView result image and a
 * MicoTextView result text) plus an ivNew image. Instances come only from bind, reached directly
 * or through the two inflate methods. bind checks seven ids and throws on the first missing one,
 * so all seven public fields are non-null afterwards. Each side's views have their own fields, so
 * code that updates one side does not touch the other.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemLiveGameRecordRouletteBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, which is typed as RelativeLayout so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout idRouletteContainerLeft;

    @NonNull
    public final FrameLayout idRouletteContainerRight;

    @NonNull
    public final ImageView idRouletteResultImageLeft;

    @NonNull
    public final ImageView idRouletteResultImageRight;

    @NonNull
    public final MicoTextView idRouletteResultTextLeft;

    @NonNull
    public final MicoTextView idRouletteResultTextRight;

    @NonNull
    public final ImageView ivNew;

    /**
     * Private; bind calls it only after all seven lookups succeed, so none of the arguments can be
     * null.
     */
    private ItemLiveGameRecordRouletteBinding(@NonNull RelativeLayout rootView,
                                              @NonNull FrameLayout idRouletteContainerLeft,
                                              @NonNull FrameLayout idRouletteContainerRight,
                                              @NonNull ImageView idRouletteResultImageLeft,
                                              @NonNull ImageView idRouletteResultImageRight,
                                              @NonNull MicoTextView idRouletteResultTextLeft,
                                              @NonNull MicoTextView idRouletteResultTextRight,
                                              @NonNull ImageView ivNew) {
        this.rootView = rootView;
        this.idRouletteContainerLeft = idRouletteContainerLeft;
        this.idRouletteContainerRight = idRouletteContainerRight;
        this.idRouletteResultImageLeft = idRouletteResultImageLeft;
        this.idRouletteResultImageRight = idRouletteResultImageRight;
        this.idRouletteResultTextLeft = idRouletteResultTextLeft;
        this.idRouletteResultTextRight = idRouletteResultTextRight;
        this.ivNew = ivNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGameRecordRouletteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGameRecordRouletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here. It is used only for layout params, since attachment is left to
        // the addView below.
        View root = inflater.inflate(LayoutIdRes.item_live_game_record_roulette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGameRecordRouletteBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Order: both containers, then both images, then both texts, then iv_new, each left before
        // right. For example, if both the left result image and iv_new are absent, the message
        // names only the left image.
        missingId: {
            id = IdRes.id_roulette_container_left;
            FrameLayout idRouletteContainerLeft = rootView.findViewById(id);
            if (idRouletteContainerLeft == null) {
                break missingId;
            }

            id = IdRes.id_roulette_container_right;
            FrameLayout idRouletteContainerRight = rootView.findViewById(id);
            if (idRouletteContainerRight == null) {
                break missingId;
            }

            id = IdRes.id_roulette_result_image_left;
            ImageView idRouletteResultImageLeft = rootView.findViewById(id);
            if (idRouletteResultImageLeft == null) {
                break missingId;
            }

            id = IdRes.id_roulette_result_image_right;
            ImageView idRouletteResultImageRight = rootView.findViewById(id);
            if (idRouletteResultImageRight == null) {
                break missingId;
            }

            id = IdRes.id_roulette_result_text_left;
            MicoTextView idRouletteResultTextLeft = rootView.findViewById(id);
            if (idRouletteResultTextLeft == null) {
                break missingId;
            }

            id = IdRes.id_roulette_result_text_right;
            MicoTextView idRouletteResultTextRight = rootView.findViewById(id);
            if (idRouletteResultTextRight == null) {
                break missingId;
            }

            // The same iv_new id is used by the rank list and sicbo bindings. Since the search is
            // limited to this root, the ids of different items do not clash.
            id = IdRes.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ItemLiveGameRecordRouletteBinding((RelativeLayout) rootView,
                    idRouletteContainerLeft, idRouletteContainerRight, idRouletteResultImageLeft,
                    idRouletteResultImageRight, idRouletteResultTextLeft, idRouletteResultTextRight,
                    ivNew);
        }
        // id holds the last value assigned before the break, which is the id of the first child
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
