/*
 * Binds the activity_dialog_rate_app layout by finding five child views by id and reusing the root
 * itself as idRatingViewLv, then storing them all in final fields. inflate builds the view tree
 * and finishes through bind. A missing id stops bind with a NullPointerException that names the
 * id, so an instance exists only when every view was found.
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

import widget.ui.textview.MicoTextView;

public final class ActivityDialogRateAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView btnLater;

    @NonNull
    public final MicoTextView btnRating;

    @NonNull
    public final MicoTextView idRatingTitleTv;

    /**
     * Not found by id. bind assigns the root LinearLayout here, so this field and getRoot() hold
     * the same view.
     */
    @NonNull
    public final LinearLayout idRatingViewLv;

    @NonNull
    public final LinearLayout rateStarLayout;

    @NonNull
    public final MicoTextView tvRemindShareUs;

    private ActivityDialogRateAppBinding(@NonNull LinearLayout rootView,
                                         @NonNull MicoTextView btnLater,
                                         @NonNull MicoTextView btnRating,
                                         @NonNull MicoTextView idRatingTitleTv,
                                         @NonNull LinearLayout idRatingViewLv,
                                         @NonNull LinearLayout rateStarLayout,
                                         @NonNull MicoTextView tvRemindShareUs) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnRating = btnRating;
        this.idRatingTitleTv = idRatingTitleTv;
        this.idRatingViewLv = idRatingViewLv;
        this.rateStarLayout = rateStarLayout;
        this.tvRemindShareUs = tvRemindShareUs;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Has no parent, so the root keeps no container layout parameters until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ActivityDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogRateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only shapes the layout parameters, and attaching
        // happens in the next step, which fails on a null parent if attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.activity_dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogRateAppBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id of the view that
        // was not found, and the exception below reports exactly that one.
        missingId:
        {
            id = IdRes.btn_later;
            MicoTextView btnLater = rootView.findViewById(id);
            if (btnLater == null) {
                break missingId;
            }

            id = IdRes.btn_rating;
            MicoTextView btnRating = rootView.findViewById(id);
            if (btnRating == null) {
                break missingId;
            }

            id = IdRes.id_rating_title_tv;
            MicoTextView idRatingTitleTv = rootView.findViewById(id);
            if (idRatingTitleTv == null) {
                break missingId;
            }

            // This cast runs before the last two lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException here, even if rate_star_layout or
            // tv_remind_share_us is also absent.
            LinearLayout idRatingViewLv = (LinearLayout) rootView;

            id = IdRes.rate_star_layout;
            LinearLayout rateStarLayout = rootView.findViewById(id);
            if (rateStarLayout == null) {
                break missingId;
            }

            id = IdRes.tv_remind_share_us;
            MicoTextView tvRemindShareUs = rootView.findViewById(id);
            if (tvRemindShareUs == null) {
                break missingId;
            }

            // The second cast repeats the one above on the same object, so by this point it cannot
            // fail.
            return new ActivityDialogRateAppBinding((LinearLayout) rootView, btnLater, btnRating, idRatingTitleTv, idRatingViewLv, rateStarLayout, tvRemindShareUs);
        }
        // Turns the stored numeric id into its resource name; for example, a layout without
        // btn_rating yields a message that ends with the btn_rating entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
