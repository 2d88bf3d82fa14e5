/*
 * Binds the activity_auth_email_auth_set_pwd layout, rooted at a LoginRootLayout, to seven child
 * references, one of which is a nested binding over an included subtree. inflate creates the tree
 * and forwards its root to bind. bind looks up each id in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name; otherwise it builds the holder. All fields
 * are final and are set once in the constructor, so a holder keeps the views found at bind time.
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

public final class ActivityAuthEmailAuthSetPwdBinding implements ViewBinding {
  @NonNull
  private final LoginRootLayout rootView;

  @NonNull
  public final LibxTextView idEnterPasswordTv;

  @NonNull
  public final MultiStatusImageView idNextStepMsiv;

  @NonNull
  public final LibxEditText idPasswordSetEt;

  @NonNull
  public final MultiStatusImageView idPasswordStatusMsiv;

  @NonNull
  public final LinearLayout idPhoneEnterLl;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; it is built from the
   * view that carries IdRes.include.
   */
  @NonNull
  public final FragmentEmailToSetpaswBinding include;

  /**
   * Private; bind is its only caller and passes only references that passed their null checks.
   */
  private ActivityAuthEmailAuthSetPwdBinding(@NonNull LoginRootLayout rootView,
      @NonNull LibxTextView idEnterPasswordTv, @NonNull MultiStatusImageView idNextStepMsiv,
      @NonNull LibxEditText idPasswordSetEt, @NonNull MultiStatusImageView idPasswordStatusMsiv,
      @NonNull LinearLayout idPhoneEnterLl, @NonNull LibxTextView idSummaryTitleTv,
      @NonNull FragmentEmailToSetpaswBinding include) {
    this.rootView = rootView;
    this.idEnterPasswordTv = idEnterPasswordTv;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idPasswordSetEt = idPasswordSetEt;
    this.idPasswordStatusMsiv = idPasswordStatusMsiv;
    this.idPhoneEnterLl = idPhoneEnterLl;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.include = include;
  }

  @Override
  @NonNull
  public LoginRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthEmailAuthSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthEmailAuthSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; with true the inflater would return
    // parent, and bind would then search for ids under parent.
    View root = inflater.inflate(LayoutIdRes.activity_auth_email_auth_set_pwd, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers attaching must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthEmailAuthSetPwdBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block acts as a single failure exit: any break skips the constructor and falls
    // through to the throw, with id left at the last id searched.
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

      id = IdRes.id_password_set_et;
      LibxEditText idPasswordSetEt = (LibxEditText) rootView.findViewById(id);
      if (idPasswordSetEt == null) {
        break missingId;
      }

      id = IdRes.id_password_status_msiv;
      MultiStatusImageView idPasswordStatusMsiv = (MultiStatusImageView) rootView.findViewById(id);
      if (idPasswordStatusMsiv == null) {
        break missingId;
      }

      id = IdRes.id_phone_enter_ll;
      LinearLayout idPhoneEnterLl = (LinearLayout) rootView.findViewById(id);
      if (idPhoneEnterLl == null) {
        break missingId;
      }

      id = IdRes.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = (LibxTextView) rootView.findViewById(id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      id = IdRes.include;
      // The included view is fetched as a plain View because only its presence is checked here;
      // its own children are resolved by FragmentEmailToSetpaswBinding.bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws leaves this bind unchanged, because nothing here catches it.
      FragmentEmailToSetpaswBinding binding_include = FragmentEmailToSetpaswBinding.bind(include);

      return new ActivityAuthEmailAuthSetPwdBinding((LoginRootLayout) rootView, idEnterPasswordTv,
          idNextStepMsiv, idPasswordSetEt, idPasswordStatusMsiv, idPhoneEnterLl, idSummaryTitleTv,
          binding_include);
    }
    // getResourceName maps the int id back to its resource name. For example, if only the password
    // field is missing, the message names IdRes.id_password_set_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
