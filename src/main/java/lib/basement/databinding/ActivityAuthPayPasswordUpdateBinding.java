/*
 * Binds the activity_auth_pay_password_update layout, whose LinearLayout root holds a toolbar, an
 * image, a RelativeLayout and three pairs of MicoEditText and TextInputLayout. inflate creates the
 * tree and passes the root to bind. bind checks nine ids in field order and either builds a holder
 * of final references or throws on the first id it cannot find. The root itself is not looked up
 * by id; it is only cast after every child has been found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

import widget.ui.textview.MicoEditText;

public final class ActivityAuthPayPasswordUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * Each edit text sits next to its TextInputLayout field, but both are looked up separately by
   * their own ids, so neither is reached through the other.
   */
  @NonNull
  public final MicoEditText idPasswordOldPwdEt;

  @NonNull
  public final TextInputLayout idPasswordOldPwdTlv;

  @NonNull
  public final ImageView idPasswordUpdateIv;

  @NonNull
  public final MicoEditText idPasswordUpdatePwdConfirmEt;

  @NonNull
  public final TextInputLayout idPasswordUpdatePwdConfirmTlv;

  @NonNull
  public final MicoEditText idPasswordUpdatePwdEt;

  @NonNull
  public final TextInputLayout idPasswordUpdatePwdTlv;

  @NonNull
  public final RelativeLayout idPasswordUpdateRlv;

  /**
   * Private; bind is the only caller, and it passes only views whose lookups returned non-null.
   */
  private ActivityAuthPayPasswordUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull MicoEditText idPasswordOldPwdEt,
      @NonNull TextInputLayout idPasswordOldPwdTlv, @NonNull ImageView idPasswordUpdateIv,
      @NonNull MicoEditText idPasswordUpdatePwdConfirmEt,
      @NonNull TextInputLayout idPasswordUpdatePwdConfirmTlv,
      @NonNull MicoEditText idPasswordUpdatePwdEt,
      @NonNull TextInputLayout idPasswordUpdatePwdTlv,
      @NonNull RelativeLayout idPasswordUpdateRlv) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idPasswordOldPwdEt = idPasswordOldPwdEt;
    this.idPasswordOldPwdTlv = idPasswordOldPwdTlv;
    this.idPasswordUpdateIv = idPasswordUpdateIv;
    this.idPasswordUpdatePwdConfirmEt = idPasswordUpdatePwdConfirmEt;
    this.idPasswordUpdatePwdConfirmTlv = idPasswordUpdatePwdConfirmTlv;
    this.idPasswordUpdatePwdEt = idPasswordUpdatePwdEt;
    this.idPasswordUpdatePwdTlv = idPasswordUpdatePwdTlv;
    this.idPasswordUpdateRlv = idPasswordUpdateRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPayPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPayPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root even when parent is given, so bind
    // casts the right view.
    View root = inflater.inflate(LayoutIdRes.activity_auth_pay_password_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPayPasswordUpdateBinding bind(@NonNull View rootView) {

    int id;
    // Lookups follow field order, and the first null ends the block with id naming that view. For
    // example, if both old-password views are missing, only id_password_old_pwd_et is reported.
    missingId: {
      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_password_old_pwd_et;
      MicoEditText idPasswordOldPwdEt = (MicoEditText) rootView.findViewById(id);
      if (idPasswordOldPwdEt == null) {
        break missingId;
      }

      id = IdRes.id_password_old_pwd_tlv;
      TextInputLayout idPasswordOldPwdTlv = (TextInputLayout) rootView.findViewById(id);
      if (idPasswordOldPwdTlv == null) {
        break missingId;
      }

      id = IdRes.id_password_update_iv;
      ImageView idPasswordUpdateIv = (ImageView) rootView.findViewById(id);
      if (idPasswordUpdateIv == null) {
        break missingId;
      }

      id = IdRes.id_password_update_pwd_confirm_et;
      MicoEditText idPasswordUpdatePwdConfirmEt = (MicoEditText) rootView.findViewById(id);
      if (idPasswordUpdatePwdConfirmEt == null) {
        break missingId;
      }

      id = IdRes.id_password_update_pwd_confirm_tlv;
      TextInputLayout idPasswordUpdatePwdConfirmTlv = (TextInputLayout) rootView.findViewById(id);
      if (idPasswordUpdatePwdConfirmTlv == null) {
        break missingId;
      }

      id = IdRes.id_password_update_pwd_et;
      MicoEditText idPasswordUpdatePwdEt = (MicoEditText) rootView.findViewById(id);
      if (idPasswordUpdatePwdEt == null) {
        break missingId;
      }

      id = IdRes.id_password_update_pwd_tlv;
      TextInputLayout idPasswordUpdatePwdTlv = (TextInputLayout) rootView.findViewById(id);
      if (idPasswordUpdatePwdTlv == null) {
        break missingId;
      }

      id = IdRes.id_password_update_rlv;
      RelativeLayout idPasswordUpdateRlv = (RelativeLayout) rootView.findViewById(id);
      if (idPasswordUpdateRlv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast is the last check and
      // throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityAuthPayPasswordUpdateBinding((LinearLayout) rootView, idFixedToolbar,
          idPasswordOldPwdEt, idPasswordOldPwdTlv, idPasswordUpdateIv, idPasswordUpdatePwdConfirmEt,
          idPasswordUpdatePwdConfirmTlv, idPasswordUpdatePwdEt, idPasswordUpdatePwdTlv,
          idPasswordUpdateRlv);
    }
    // The int id is turned into its resource name so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
