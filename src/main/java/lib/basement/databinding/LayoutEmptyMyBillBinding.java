/*
 * Binds the layout_empty_my_bill resource: a LinearLayout root that holds a MicoTextView, empty,
 * and an ImageView, icon. The root is also exposed as the public emptyLayout field, so emptyLayout
 * and getRoot return the same object. bind looks up empty first and then icon, and the private
 * constructor runs only when both lookups succeed.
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

public final class LayoutEmptyMyBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView empty;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView icon;

  private LayoutEmptyMyBillBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView empty,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_my_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMyBillBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = IdRes.empty;
      // empty is the first lookup, so it is the one named in the exception if both views are
      // missing.
      MicoTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // No lookup is needed because emptyLayout is the root itself; the cast throws
      // ClassCastException if the root is another type.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // id changes only after empty was found, so a failure from this point reports icon.
      id = IdRes.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new LayoutEmptyMyBillBinding((LinearLayout) rootView, empty, emptyLayout, icon);
    }
    // id identifies the view whose lookup returned null; getResourceName converts that numeric ID
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
