/*
 * Binds the dialog_live_app_agreement layout: a LibxLinearLayout root with an accept button and a
 * title, both MicoTextView, a close ImageView and a WebContainer. inflate builds the tree and
 * delegates to bind. bind resolves the four ids in order and throws a NullPointerException naming
 * the first missing one, so a returned binding never has a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.WebContainer;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class DialogLiveAppAgreementBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    /**
     * Typed as MicoTextView, so the view with this id must be of that class or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final MicoTextView idAcceptBtn;

    @NonNull
    public final ImageView idCloseIv;

    @NonNull
    public final MicoTextView idTitleTv;

    @NonNull
    public final WebContainer idWebContainer;

    private DialogLiveAppAgreementBinding(@NonNull LibxLinearLayout rootView,
           @NonNull MicoTextView idAcceptBtn, @NonNull ImageView idCloseIv,
           @NonNull MicoTextView idTitleTv, @NonNull WebContainer idWebContainer) {
       this.rootView = rootView;
       this.idAcceptBtn = idAcceptBtn;
       this.idCloseIv = idCloseIv;
       this.idTitleTv = idTitleTv;
       this.idWebContainer = idWebContainer;
   }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveAppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
            // Leaves the root unattached and without parent layout params.
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogLiveAppAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // With attachToParent true, parent must be non-null; in every case it is used here for
            // layout params.
            View root = inflater.inflate(LayoutIdRes.dialog_live_app_agreement, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogLiveAppAgreementBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            // Checks run in this order: accept button, close icon, title, web container; the first
            // absent one decides the error message.
            missingId: {
                id = IdRes.id_accept_btn;
                MicoTextView idAcceptBtn = rootView.findViewById(id);
                if (idAcceptBtn == null) {
                    break missingId;
                }

                id = IdRes.id_close_iv;
                ImageView idCloseIv = rootView.findViewById(id);
                if (idCloseIv == null) {
                    break missingId;
                }

                id = IdRes.id_title_tv;
                MicoTextView idTitleTv = rootView.findViewById(id);
                if (idTitleTv == null) {
                    break missingId;
                }

                id = IdRes.id_web_container;
                WebContainer idWebContainer = rootView.findViewById(id);
                if (idWebContainer == null) {
                    break missingId;
                }

                // The cast ties this binding to a LibxLinearLayout root.
                return new DialogLiveAppAgreementBinding((LibxLinearLayout) rootView, idAcceptBtn,
                        idCloseIv, idTitleTv, idWebContainer);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
