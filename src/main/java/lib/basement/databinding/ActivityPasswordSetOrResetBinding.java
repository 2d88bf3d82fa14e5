/*
 * Binds the activity_password_set_or_reset layout to typed final fields. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and hands the root to bind.
 * bind resolves six required children by id and stores them with the root, which must be a
 * LoginRootLayout. Callers then reach the views through these fields instead of searching the tree
 * again, and a layout lacking any listed id makes bind throw rather than return a partial binding.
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

public final class ActivityPasswordSetOrResetBinding implements ViewBinding {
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
  public final LibxEditText idPasswordEmailEt;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  private ActivityPasswordSetOrResetBinding(@NonNull LoginRootLayout rootView,
      @NonNull LibxEditText idNewPasswordEt, @NonNull MultiStatusImageView idNextStepMsiv,
      @NonNull LibxEditText idOldPasswordEt, @NonNull LibxEditText idPasswordAgainEt,
      @NonNull LibxEditText idPasswordEmailEt, @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idNewPasswordEt = idNewPasswordEt;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idOldPasswordEt = idOldPasswordEt;
    this.idPasswordAgainEt = idPasswordAgainEt;
    this.idPasswordEmailEt = idPasswordEmailEt;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public LoginRootLayout getRoot() {
    return rootView;
  }

  /**
   * Children are searched in field order, and findViewById covers the root and all its
   * descendants, so a matching id anywhere in the tree satisfies the lookup.
   */
  @NonNull
  public static ActivityPasswordSetOrResetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed; for example, if
    // only id_password_again_et is absent, the first three lookups succeed, id becomes
    // IdRes.id_password_again_et, and the message below names that id.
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

      id = IdRes.id_password_email_et;
      LibxEditText idPasswordEmailEt = rootView.findViewById(id);
      if (idPasswordEmailEt == null) {
        break missingId;
      }

      id = IdRes.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = rootView.findViewById(id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LoginRootLayout
      // raises ClassCastException instead of the missing-view message.
      return new ActivityPasswordSetOrResetBinding((LoginRootLayout) rootView, idNewPasswordEt,
          idNextStepMsiv, idOldPasswordEt, idPasswordAgainEt, idPasswordEmailEt, idSummaryTitleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPasswordSetOrResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSetOrResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent supplies only layout params, and the view is added on the next
    // line, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.activity_password_set_or_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
