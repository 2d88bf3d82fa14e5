/*
 * Gives typed access to the views of the activity_report layout under a RelativeLayout root: a
 * text input, a FrameLayout, a photo grid, a submit text, and hint, count and reason texts. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up the seven
 * children in order and only constructs the binding when none is missing; otherwise it throws
 * NullPointerException naming the first absent id. getRoot then returns the bound root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.AutoFitGridView;

public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MicoEditText edTextInput;

    @NonNull
    public final FrameLayout flText;

    @NonNull
    public final AutoFitGridView gvPhotos;

    @NonNull
    public final MicoTextView submit;

    @NonNull
    public final MicoTextView tvChooseImageHint;

    @NonNull
    public final MicoTextView tvInputCount;

    @NonNull
    public final MicoTextView tvReason;

    private ActivityReportBinding(@NonNull RelativeLayout rootView,
                                  @NonNull MicoEditText edTextInput,
                                  @NonNull FrameLayout flText,
                                  @NonNull AutoFitGridView gvPhotos,
                                  @NonNull MicoTextView submit,
                                  @NonNull MicoTextView tvChooseImageHint,
                                  @NonNull MicoTextView tvInputCount,
                                  @NonNull MicoTextView tvReason) {
        this.rootView = rootView;
        this.edTextInput = edTextInput;
        this.flText = flText;
        this.gvPhotos = gvPhotos;
        this.submit = submit;
        this.tvChooseImageHint = tvChooseImageHint;
        this.tvInputCount = tvInputCount;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any already-inflated view tree that contains the seven ids, since findViewById
     * searches the root and all its descendants.
     */
    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup overwrites id first, so a null result followed by break leaves id
            // pointing at that view for the message below.
            id = IdRes.ed_text_input;
            MicoEditText edTextInput = (MicoEditText) rootView.findViewById(id);
            if (edTextInput == null) break missingId;

            id = IdRes.fl_text;
            FrameLayout flText = (FrameLayout) rootView.findViewById(id);
            if (flText == null) break missingId;

            id = IdRes.gv_photos;
            AutoFitGridView gvPhotos = (AutoFitGridView) rootView.findViewById(id);
            if (gvPhotos == null) break missingId;

            id = IdRes.submit;
            MicoTextView submit = (MicoTextView) rootView.findViewById(id);
            if (submit == null) break missingId;

            id = IdRes.tv_choose_image_hint;
            MicoTextView tvChooseImageHint = (MicoTextView) rootView.findViewById(id);
            if (tvChooseImageHint == null) break missingId;

            id = IdRes.tv_input_count;
            MicoTextView tvInputCount = (MicoTextView) rootView.findViewById(id);
            if (tvInputCount == null) break missingId;

            id = IdRes.tv_reason;
            MicoTextView tvReason = (MicoTextView) rootView.findViewById(id);
            if (tvReason == null) break missingId;

            // All seven children were found at this point. The root cast to RelativeLayout throws
            // ClassCastException if the layout root has another type.
            return new ActivityReportBinding((RelativeLayout) rootView, edTextInput, flText, gvPhotos,
                    submit, tvChooseImageHint, tvInputCount, tvReason);
        }
        // For example, a layout containing everything except tv_reason passes six checks and
        // breaks on the seventh, and the message gives tv_reason's full resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but is told not to attach; attachment is done
        // separately below.
        View root = inflater.inflate(LayoutIdRes.activity_report, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
