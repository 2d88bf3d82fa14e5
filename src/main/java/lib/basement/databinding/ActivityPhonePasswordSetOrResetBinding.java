/*
 * Binds the activity_phone_password_set_or_reset layout to typed final fields. Its field names
 * match those of ActivityPasswordSetOrResetBinding except that there is no idPasswordEmailEt, and
 * they resolve through the same IdRes constants, so only the inflated layout differs. inflate
 * builds the tree, optionally attaches it, and passes the root to bind. bind requires five
 * children and a LoginRootLayout root, and throws on the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.LibxEditText;

import com.biz.auth.widget.LoginRootLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import widget.ui.view.MultiStatusImageView;

public final class ActivityPhonePasswordSetOrResetBinding implements ViewBinding {
  @NonNull
  private final LoginRootLayout rootView;

  @NonNull
  public final LibxEditText idNewPasswordEt;

  @NonNull
  public final MultiStatusImageView idNextStepMsiv;

  @NonNull
  public final LibxEditText idOldPasswordEt;

  @NonNull
  public final LibxEditText idPasswordAgainEt;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  private ActivityPhonePasswordSetOrResetBinding(@NonNull LoginRootLayout rootView,
      @NonNull LibxEditText idNewPasswordEt, @NonNull MultiStatusImageView idNextStepMsiv,
      @NonNull LibxEditText idOldPasswordEt, @NonNull LibxEditText idPasswordAgainEt,
      @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idNewPasswordEt = idNewPasswordEt;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idOldPasswordEt = idOldPasswordEt;
    this.idPasswordAgainEt = idPasswordAgainEt;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public LoginRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePasswordSetOrResetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break exits with id still naming the failed lookup; for example, a missing
    // id_old_password_et leaves id at IdRes.id_old_password_et after the first two lookups
    // succeed.
    missingId: {
      id = IdRes.id_new_password_et;
      LibxEditText idNewPasswordEt = rootView.findViewById(id);
      if (idNewPasswordEt == null) {
        break missingId;
      }

      id = IdRes.id_next_step_msiv;
      MultiStatusImageView idNextStepMsiv = rootView.findViewById(id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = IdRes.id_old_password_et;
      LibxEditText idOldPasswordEt = rootView.findViewById(id);
      if (idOldPasswordEt == null) {
        break missingId;
      }

      id = IdRes.id_password_again_et;
      LibxEditText idPasswordAgainEt = rootView.findViewById(id);
      if (idPasswordAgainEt == null) {
        break missingId;
      }

      id = IdRes.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = rootView.findViewById(id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // The root cast runs only once all five children are found, so a root of another type fails
      // here with ClassCastException.
      return new ActivityPhonePasswordSetOrResetBinding((LoginRootLayout) rootView, idNewPasswordEt,
          idNextStepMsiv, idOldPasswordEt, idPasswordAgainEt, idSummaryTitleTv);
    }
    // Reached only through a break; the message carries the resource name of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPhonePasswordSetOrResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePasswordSetOrResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only provides layout params; the view is added on the next
    // line, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.activity_phone_password_set_or_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
