/*
 * Binds the activity_auth_phone_password_login layout, rooted at a LoginRootLayout, to seven
 * required children: text views, an edit text, a container and two MultiStatusImageView instances.
 * inflate creates the tree and forwards its root to bind. bind checks each id in field order and
 * either returns a holder of final references or throws with the name of the first id not found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.LibxEditText;

import com.biz.auth.widget.LoginRootLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import widget.ui.view.MultiStatusImageView;

public final class ActivityAuthPhonePasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LoginRootLayout rootView;

  @NonNull
  public final LibxTextView idEnterPasswordTv;

  @NonNull
  public final MultiStatusImageView idNextStepMsiv;

  @NonNull
  public final LinearLayout idPhoneEnterLl;

  @NonNull
  public final LibxTextView idPhoneVerificationForgotPasswordTv;

  @NonNull
  public final LibxEditText idPhoneVerificationPasswordEt;

  /**
   * This and idNextStepMsiv share the MultiStatusImageView type but come from different ids, so
   * each is checked on its own.
   */
  @NonNull
  public final MultiStatusImageView idPhoneVerificationPasswordShowIv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  /**
   * Private; bind is the only caller and passes only views whose lookups returned non-null.
   */
  private ActivityAuthPhonePasswordLoginBinding(@NonNull LoginRootLayout rootView,
      @NonNull LibxTextView idEnterPasswordTv, @NonNull MultiStatusImageView idNextStepMsiv,
      @NonNull LinearLayout idPhoneEnterLl,
      @NonNull LibxTextView idPhoneVerificationForgotPasswordTv,
      @NonNull LibxEditText idPhoneVerificationPasswordEt,
      @NonNull MultiStatusImageView idPhoneVerificationPasswordShowIv,
      @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idEnterPasswordTv = idEnterPasswordTv;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idPhoneEnterLl = idPhoneEnterLl;
    this.idPhoneVerificationForgotPasswordTv = idPhoneVerificationForgotPasswordTv;
    this.idPhoneVerificationPasswordEt = idPhoneVerificationPasswordEt;
    this.idPhoneVerificationPasswordShowIv = idPhoneVerificationPasswordShowIv;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public LoginRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind then
    // casts to LoginRootLayout.
    View root = inflater.inflate(LayoutIdRes.activity_auth_phone_password_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhonePasswordLoginBinding bind(@NonNull View rootView) {

    int id;
    // Setting id before each lookup lets a break leave the failing id behind. For example, a
    // missing forgot-password text stops the block at its check, and the later ids are never
    // searched.
    missingId: {
      id = IdRes.id_enter_password_tv;
      LibxTextView idEnterPasswordTv = (LibxTextView) rootView.findViewById(id);
      if (idEnterPasswordTv == null) {
        break missingId;
      }

      id = IdRes.id_next_step_msiv;
      MultiStatusImageView idNextStepMsiv = (MultiStatusImageView) rootView.findViewById(id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = IdRes.id_phone_enter_ll;
      LinearLayout idPhoneEnterLl = (LinearLayout) rootView.findViewById(id);
      if (idPhoneEnterLl == null) {
        break missingId;
      }

      id = IdRes.id_phone_verification_forgot_password_tv;
      LibxTextView idPhoneVerificationForgotPasswordTv = (LibxTextView) rootView.findViewById(id);
      if (idPhoneVerificationForgotPasswordTv == null) {
        break missingId;
      }

      id = IdRes.id_phone_verification_password_et;
      LibxEditText idPhoneVerificationPasswordEt = (LibxEditText) rootView.findViewById(id);
      if (idPhoneVerificationPasswordEt == null) {
        break missingId;
      }

      id = IdRes.id_phone_verification_password_show_iv;
      // findViewById searches the root and its descendants, so this view may sit at any depth
      // below the root.
      MultiStatusImageView idPhoneVerificationPasswordShowIv = (MultiStatusImageView) rootView.findViewById(id);
      if (idPhoneVerificationPasswordShowIv == null) {
        break missingId;
      }

      id = IdRes.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = (LibxTextView) rootView.findViewById(id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast is the last check and throws
      // ClassCastException for any other root type.
      return new ActivityAuthPhonePasswordLoginBinding((LoginRootLayout) rootView, idEnterPasswordTv,
          idNextStepMsiv, idPhoneEnterLl, idPhoneVerificationForgotPasswordTv,
          idPhoneVerificationPasswordEt, idPhoneVerificationPasswordShowIv, idSummaryTitleTv);
    }
    // The int id is converted to its resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
