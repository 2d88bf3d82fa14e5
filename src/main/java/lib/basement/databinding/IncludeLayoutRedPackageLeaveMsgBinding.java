/*
 * Binds the red-package leave-message include layout: a LinearLayout root, reused as the message
 * container, plus one required text view found by ID. inflate builds the tree, adds it to a parent
 * if asked, and passes it to bind, which throws if the text view is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeLayoutRedPackageLeaveMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLeaveMessage;

    @NonNull
    public final TextView tvLeaveMessage;

    private IncludeLayoutRedPackageLeaveMsgBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LinearLayout llLeaveMessage,
                                                   @NonNull TextView tvLeaveMessage) {
        this.rootView = rootView;
        this.llLeaveMessage = llLeaveMessage;
        // llLeaveMessage and rootView end up as the same object, so either field can be used to
        // change the container.
        this.tvLeaveMessage = tvLeaveMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutRedPackageLeaveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutRedPackageLeaveMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; addView below attaches it, and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.include_layout_red_package_leave_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutRedPackageLeaveMsgBinding bind(@NonNull View rootView) {
        // id is only ever set to the leave-message text ID, so that is the only name the exception
        // can report.
        int id;
        missingId:
        {
            // The root view itself is the leave-message container
            LinearLayout llLeaveMessage = (LinearLayout) rootView;

            id = IdRes.tv_leave_message;
            TextView tvLeaveMessage = rootView.findViewById(id);
            if (tvLeaveMessage == null) {
                break missingId;
            }

            return new IncludeLayoutRedPackageLeaveMsgBinding((LinearLayout) rootView,
                    llLeaveMessage, tvLeaveMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
