/*
 * Inflates or binds include_pay_balance_header and exposes its one text view, idBalanceTv, next to
 * the LinearLayout root. bind looks the text view up by id under the root and throws a
 * NullPointerException naming the id when it is absent. Both inflate overloads inflate unattached,
 * optionally add the root to the parent, then go through bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds include_pay_balance_header: the balance line at the top of the pay pages. */
public final class IncludePayBalanceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by IdRes.id_balance_tv; public and final, so callers set its text
   * directly on this reference.
   */
  @NonNull
  public final MicoTextView idBalanceTv;

  private IncludePayBalanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idBalanceTv) {
    this.rootView = rootView;
    this.idBalanceTv = idBalanceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root keeps no layout params from a parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.include_pay_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayBalanceHeaderBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was not
      // found.
      id = IdRes.id_balance_tv;
      MicoTextView idBalanceTv = rootView.findViewById(id);
      if (idBalanceTv == null) {
        break missingId;
      }

      // Reached only when the text view was found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new IncludePayBalanceHeaderBinding((LinearLayout) rootView, idBalanceTv);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
