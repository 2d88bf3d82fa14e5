/*
 * Binds md_activity_dialog_sso, whose LinearLayout root exposes no child views. The root is stored
 * twice, as rootView and as rootLayout. inflate builds the tree and passes it to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class MdActivityDialogSsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private MdActivityDialogSsoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityDialogSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityDialogSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is separate, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIdRes.md_activity_dialog_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityDialogSsoBinding bind(@NonNull View rootView) {
    // With no child lookups, null is the only input this method reports by name; a root of another
    // type fails with ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MdActivityDialogSsoBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
