/*
 * Binds the dialog_pt_invite_sit_down layout, whose root must be a FrameLayout, to three TextView
 * fields. inflate creates the views and hands the root to bind, which resolves bt_cancel, bt_ok
 * and tv_content in that order and throws naming the first one not found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogPtInviteSitDownBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btOk;

    @NonNull
    public final TextView tvContent;

    /**
     * Only reached from bind once all three views are non-null.
     */
    private DialogPtInviteSitDownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btCancel,
      @NonNull TextView btOk,
      @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btOk = btOk;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPtInviteSitDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPtInviteSitDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(LayoutIdRes.dialog_pt_invite_sit_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPtInviteSitDownBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view jumps past the return to the throw below, with id still holding that
        // view's id.
        missingId: {
            id = IdRes.bt_cancel;
            TextView btCancel = rootView.findViewById(id);
            if (btCancel == null) {
                break missingId;
            }

            id = IdRes.bt_ok;
            TextView btOk = rootView.findViewById(id);
            if (btOk == null) {
                break missingId;
            }

            id = IdRes.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new DialogPtInviteSitDownBinding((FrameLayout) rootView, btCancel, btOk,
                tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
