/*
 * Binds the dialog_ptroom_inputpanel layout, whose root is a PTRoomInputLayout, to its single
 * child id_blank_click_view. With only one lookup, bind checks it inline and throws directly
 * instead of using a labeled block.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.inputpanel.ui.widget.PTRoomInputLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogPtroomInputpanelBinding implements ViewBinding {

    @NonNull
    private final PTRoomInputLayout rootView;

    /**
     * Non-null once built; bind refuses to construct without it.
     */
    @NonNull
    public final View idBlankClickView;

    private DialogPtroomInputpanelBinding(@NonNull PTRoomInputLayout rootView,
      @NonNull View idBlankClickView) {
        this.rootView = rootView;
        this.idBlankClickView = idBlankClickView;
    }

    @Override
    @NonNull
    public PTRoomInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPtroomInputpanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPtroomInputpanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_ptroom_inputpanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPtroomInputpanelBinding bind(@NonNull View rootView) {
        int id = IdRes.id_blank_click_view;
        View idBlankClickView = rootView.findViewById(id);
        if (idBlankClickView == null) {
            // Reports the id by resource name so the message names the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a PTRoomInputLayout.
        return new DialogPtroomInputpanelBinding((PTRoomInputLayout) rootView, idBlankClickView);
    }
}
