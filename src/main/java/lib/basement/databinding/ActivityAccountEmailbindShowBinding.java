/*
 * Binds the activity_account_emailbind_show layout to five typed view fields plus its LinearLayout
 * root. inflate creates the view tree and bind resolves it. bind can also be called on a root
 * inflated elsewhere, as long as it is a LinearLayout holding all five ids. A lookup that returns
 * null aborts binding with a NullPointerException naming that id, so no partly filled binding is
 * ever returned.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_account_emailbind_show: the views that its screen reads. */
public final class ActivityAccountEmailbindShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idAccountUnbindFl;

  @NonNull
  public final MicoTextView idBindAccountTv;

  @NonNull
  public final LibxFrescoImageView idLogoIv;

  @NonNull
  public final FrameLayout idPswResetFl;

  @NonNull
  public final MicoTextView idPswResetTxtTv;

  /**
   * Private: instances come only from bind, after every reference passed here has been checked
   * non-null.
   */
  private ActivityAccountEmailbindShowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idAccountUnbindFl, @NonNull MicoTextView idBindAccountTv, @NonNull LibxFrescoImageView idLogoIv, @NonNull FrameLayout idPswResetFl, @NonNull MicoTextView idPswResetTxtTv) {
    this.rootView = rootView;
    this.idAccountUnbindFl = idAccountUnbindFl;
    this.idBindAccountTv = idBindAccountTv;
    this.idLogoIv = idLogoIv;
    this.idPswResetFl = idPswResetFl;
    this.idPswResetTxtTv = idPswResetTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEmailbindShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEmailbindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_account_emailbind_show, parent, false);
    // Attaching happens only after inflation, and only when asked. parent must then be non-null,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEmailbindShowBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_account_unbind_fl;
      FrameLayout idAccountUnbindFl = rootView.findViewById(id);
      if (idAccountUnbindFl == null) {
        break missingId;
      }

      id = IdRes.id_bind_account_tv;
      MicoTextView idBindAccountTv = rootView.findViewById(id);
      if (idBindAccountTv == null) {
        break missingId;
      }

      id = IdRes.id_logo_iv;
      // findViewById returns whatever type this assignment asks for, so a view with this id but
      // another class fails with ClassCastException rather than null.
      LibxFrescoImageView idLogoIv = rootView.findViewById(id);
      if (idLogoIv == null) {
        break missingId;
      }

      id = IdRes.id_psw_reset_fl;
      FrameLayout idPswResetFl = rootView.findViewById(id);
      if (idPswResetFl == null) {
        break missingId;
      }

      id = IdRes.id_psw_reset_txt_tv;
      MicoTextView idPswResetTxtTv = rootView.findViewById(id);
      if (idPswResetTxtTv == null) {
        break missingId;
      }

      return new ActivityAccountEmailbindShowBinding((LinearLayout) rootView, idAccountUnbindFl, idBindAccountTv, idLogoIv, idPswResetFl, idPswResetTxtTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
