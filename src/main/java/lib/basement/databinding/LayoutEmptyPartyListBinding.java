/*
 * Binds the layout_empty_party_list resource: a LinearLayout root with a required ImageView,
 * ic_empty, and a required MicoTextView, tv_empty. inflate loads the layout and bind resolves the
 * image first and then the text, throwing on the first one missing. Both public fields are final
 * and non-null once construction succeeds.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyPartyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final MicoTextView tvEmpty;

  private LayoutEmptyPartyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icEmpty,
      @NonNull MicoTextView tvEmpty) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPartyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached through addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_empty_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPartyListBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      // ic_empty is looked up first, so if both views are absent the exception names ic_empty.
      id = IdRes.ic_empty;
      ImageView icEmpty = rootView.findViewById(id);
      if (icEmpty == null) {
        break missingId;
      }

      // id moves to tv_empty only after ic_empty was found, so a failure here names tv_empty.
      id = IdRes.tv_empty;
      MicoTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutEmptyPartyListBinding((LinearLayout) rootView, icEmpty, tvEmpty);
    }
    // For example, a layout that has ic_empty but lacks tv_empty reports tv_empty in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
