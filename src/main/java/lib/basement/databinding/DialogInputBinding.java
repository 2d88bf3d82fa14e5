/*
 * Binds the dialog_input layout: inflate creates the view tree, and bind looks up six views by id
 * and returns them as fields, throwing on the first one that is missing. The root FrameLayout is
 * held privately as rootView_, while the public rootView field holds the view found by the
 * root_view id, so the two names come from different lookups.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogInputBinding implements ViewBinding {
    /**
     * Returned by getRoot; distinct from the public rootView field below.
     */
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final ImageView ivClose;

    /**
     * Found by id rather than being the layout root. findViewById also checks the view it is
     * called on, so this can be the same object as rootView_ only if the root itself carries that
     * id.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvLimit;

    private DialogInputBinding(@NonNull FrameLayout rootView_, @NonNull TextView btnConfirm,
           @NonNull EditText inputEt, @NonNull ImageView ivClose, @NonNull FrameLayout rootView,
           @NonNull TextView titleTv, @NonNull TextView tvLimit) {
       this.rootView_ = rootView_;
       this.btnConfirm = btnConfirm;
       this.inputEt = inputEt;
       this.ivClose = ivClose;
       this.rootView = rootView;
       this.titleTv = titleTv;
       this.tvLimit = tvLimit;
   }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
            // Same as inflating with no parent and not attaching.
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // parent only supplies layout params here; a true attachToParent with a null parent
            // throws NullPointerException in addView.
            View root = inflater.inflate(LayoutIdRes.dialog_input, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogInputBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            missingId: {
                id = IdRes.btn_confirm;
                TextView btnConfirm = rootView.findViewById(id);
                if (btnConfirm == null) {
                    break missingId;
                }

                id = IdRes.input_et;
                EditText inputEt = rootView.findViewById(id);
                if (inputEt == null) {
                    break missingId;
                }

                id = IdRes.iv_close;
                ImageView ivClose = rootView.findViewById(id);
                if (ivClose == null) {
                    break missingId;
                }

                id = IdRes.root_view;
                // Named rootView2 because the parameter already uses rootView.
                FrameLayout rootView2 = rootView.findViewById(id);
                if (rootView2 == null) {
                    break missingId;
                }

                id = IdRes.title_tv;
                TextView titleTv = rootView.findViewById(id);
                if (titleTv == null) {
                    break missingId;
                }

                id = IdRes.tv_limit;
                TextView tvLimit = rootView.findViewById(id);
                if (tvLimit == null) {
                    break missingId;
                }

                // The cast needs the inflated root to be a FrameLayout; the result of the
                // root_view lookup goes to the public rootView field.
                return new DialogInputBinding((FrameLayout) rootView, btnConfirm, inputEt, ivClose,
                        rootView2, titleTv, tvLimit);
            }
            // id still holds the last id assigned before the break, so the message names the
            // missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
