/*
 * Binds activity_account_social_bind, holding idAccountUnbindFl and idSummaryIconIv alongside the
 * LinearLayout root. inflate delegates to bind, which resolves both ids in order and throws for
 * the first one missing, so a returned binding always has both references set.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_account_social_bind: the views that its screen reads. */
public final class ActivityAccountSocialBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idAccountUnbindFl;

  @NonNull
  public final LibxFrescoImageView idSummaryIconIv;

  /**
   * Private, so callers cannot build a binding that skips bind's checks.
   */
  private ActivityAccountSocialBindBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idAccountUnbindFl, @NonNull LibxFrescoImageView idSummaryIconIv) {
    this.rootView = rootView;
    this.idAccountUnbindFl = idAccountUnbindFl;
    this.idSummaryIconIv = idSummaryIconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSocialBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSocialBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so root is the layout root. A true value with a null
    // parent fails at addView below.
    View root = inflater.inflate(LayoutIdRes.activity_account_social_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSocialBindBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // A missing id_account_unbind_fl stops the search at once, and id_summary_icon_iv is then
      // never looked up.
      id = IdRes.id_account_unbind_fl;
      FrameLayout idAccountUnbindFl = rootView.findViewById(id);
      if (idAccountUnbindFl == null) {
        break missingId;
      }

      id = IdRes.id_summary_icon_iv;
      LibxFrescoImageView idSummaryIconIv = rootView.findViewById(id);
      if (idSummaryIconIv == null) {
        break missingId;
      }

      return new ActivityAccountSocialBindBinding((LinearLayout) rootView, idAccountUnbindFl, idSummaryIconIv);
    }
    // The message is the fixed prefix followed by the name getResourceName returns for the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
