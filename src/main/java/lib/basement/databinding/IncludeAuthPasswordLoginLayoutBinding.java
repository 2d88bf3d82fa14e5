/*
 * Binds the password-login include: a next text, a forgot-password text, a password edit field and
 * a MultiStatusImageView, all inside a ScrollView root. Either inflate overload creates the view
 * tree and passes it to bind. bind resolves the four children by ID in declaration order and
 * constructs the holder only if none is missing. A missing child yields a NullPointerException
 * carrying its resource name, and a root that is not a ScrollView yields a ClassCastException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.app.IdRes2;
import res.app.LayoutRes2;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class IncludeAuthPasswordLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MicoTextView idPhoneNext;

  @NonNull
  public final MicoTextView idPhoneVerificationForgotPasswordTv;

  @NonNull
  public final MicoEditText idPhoneVerificationPasswordEt;

  @NonNull
  public final MultiStatusImageView idPhoneVerificationPasswordShowIv;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private IncludeAuthPasswordLoginLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MicoTextView idPhoneNext, @NonNull MicoTextView idPhoneVerificationForgotPasswordTv,
      @NonNull MicoEditText idPhoneVerificationPasswordEt,
      @NonNull MultiStatusImageView idPhoneVerificationPasswordShowIv) {
    this.rootView = rootView;
    this.idPhoneNext = idPhoneNext;
    this.idPhoneVerificationForgotPasswordTv = idPhoneVerificationForgotPasswordTv;
    this.idPhoneVerificationPasswordEt = idPhoneVerificationPasswordEt;
    this.idPhoneVerificationPasswordShowIv = idPhoneVerificationPasswordShowIv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuthPasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout params are not inflated
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuthPasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(LayoutRes2.include_auth_password_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuthPasswordLoginLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each findViewById, so a break leaves the failing ID in it. If only
    // the password field is absent, the first two checks pass and id ends as
    // id_phone_verification_password_et.
    missingId: {
      id = IdRes2.id_phone_next;
      MicoTextView idPhoneNext = rootView.findViewById(id);
      if (idPhoneNext == null) {
        break missingId;
      }

      id = IdRes2.id_phone_verification_forgot_password_tv;
      MicoTextView idPhoneVerificationForgotPasswordTv = rootView.findViewById(id);
      if (idPhoneVerificationForgotPasswordTv == null) {
        break missingId;
      }

      id = IdRes2.id_phone_verification_password_et;
      MicoEditText idPhoneVerificationPasswordEt = rootView.findViewById(id);
      if (idPhoneVerificationPasswordEt == null) {
        break missingId;
      }

      id = IdRes2.id_phone_verification_password_show_iv;
      MultiStatusImageView idPhoneVerificationPasswordShowIv = rootView.findViewById(id);
      if (idPhoneVerificationPasswordShowIv == null) {
        break missingId;
      }

      return new IncludeAuthPasswordLoginLayoutBinding((ScrollView) rootView, idPhoneNext,
          idPhoneVerificationForgotPasswordTv, idPhoneVerificationPasswordEt,
          idPhoneVerificationPasswordShowIv);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
