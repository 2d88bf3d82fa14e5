/*
 * Binds a layout with a LinearLayout root holding an ImageView arrow and a TextView tips. inflate
 * builds the view, and bind resolves both children once, keeping them in final fields.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeScreenTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tips;

  private IncludeScreenTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScreenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScreenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is a separate step, controlled by
    // attachToParent.
    View root = inflater.inflate(LayoutIdRes.include_screen_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScreenTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // arrow is checked before tips. If both are missing, the message names arrow because the break
    // happens at the first null.
    missingId: {
      id = IdRes.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = IdRes.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Both children were found at this point. The root is cast to LinearLayout, which must match
      // the layout's top element.
      return new IncludeScreenTipsBinding((LinearLayout) rootView, arrow, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching a specific type need this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
