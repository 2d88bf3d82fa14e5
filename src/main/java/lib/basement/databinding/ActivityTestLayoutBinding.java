/*
 * Wraps the tree inflated from LayoutIdRes.activity_test_layout and exposes one LinearLayout found
 * inside the LinearLayout root. bind checks that single id and throws naming it when it is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_test_layout: the views that its screen reads. */
public final class ActivityTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and rootView are LinearLayout. findViewById also matches the root itself, so
   * if the root carries id_test_lv the two fields hold the same view.
   */
  @NonNull
  public final LinearLayout idTestLv;

  private ActivityTestLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idTestLv) {
    this.rootView = rootView;
    this.idTestLv = idTestLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the caller installs getRoot itself.
   */
  @NonNull
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_test_lv;
      LinearLayout idTestLv = rootView.findViewById(id);
      if (idTestLv == null) {
        break missingId;
      }

      return new ActivityTestLayoutBinding((LinearLayout) rootView, idTestLv);
    }
    // Reached only from the break, so id is IdRes.id_test_lv, the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
