/*
 * Wraps the activity_dialog_live_gift_list_gui layout, whose root must be a LinearLayout. No child
 * views are looked up by id. bind stores the same root object twice, once for getRoot and once as
 * the public rootView field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

public final class ActivityDialogLiveGiftListGuiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the same object as root, so this field and getRoot() always return one and the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    private ActivityDialogLiveGiftListGuiBinding(@NonNull LinearLayout root,
                                                 @NonNull LinearLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDialogLiveGiftListGuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogLiveGiftListGuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.activity_dialog_live_gift_list_gui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogLiveGiftListGuiBinding bind(@NonNull View rootView) {
        // A null view fails at this line with a NullPointerException whose message is "rootView".
        // A non-LinearLayout view instead fails at the cast on the next line with
        // ClassCastException. There are no ids to check, so neither outcome depends on the
        // layout's contents.
        Objects.requireNonNull(rootView, "rootView");

        LinearLayout rootView1 = (LinearLayout) rootView;
        return new ActivityDialogLiveGiftListGuiBinding((LinearLayout) rootView, rootView1);
    }
}
