/*
 * Binds the dialog_av_calling_recharge layout. bind requires a text view and a close image under a
 * FrameLayout root, and inflate creates the tree and then delegates to bind. Both fields are set
 * once in the private constructor and exposed for callers, so the dialog code never repeats the
 * lookups.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class DialogAvCallingRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btAvCallingRecharge;

  @NonNull
  public final ImageView ivClose;

  private DialogAvCallingRechargeBinding(@NonNull FrameLayout rootView, @NonNull TextView btAvCallingRecharge,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btAvCallingRecharge = btAvCallingRecharge;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvCallingRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvCallingRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached means bind always receives the new root. With attachToParent true, the
    // root is added to the parent afterwards, which requires the parent to be non-null.
    View root = inflater.inflate(LayoutRes2.dialog_av_calling_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvCallingRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btAvCallingRecharge is missing, ivClose is never looked up and the message names
      // bt_av_calling_recharge.
      id = IdRes2.bt_av_calling_recharge;
      TextView btAvCallingRecharge = rootView.findViewById(id);
      if (btAvCallingRecharge == null) {
        break missingId;
      }

      id = IdRes2.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root is of another
      // type.
      return new DialogAvCallingRechargeBinding((FrameLayout) rootView, btAvCallingRecharge, ivClose);
    }
    // Resolves the failing id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
