/*
 * Wraps the single check box of the item_dialog_never_notice layout under a LinearLayout root.
 * Inflate builds the layout, adds it to a parent only when asked, and passes the root to bind.
 * Bind finds the check box by id and throws a NullPointerException naming the id when it is
 * absent, so a returned binding always holds the check box.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ItemDialogNeverNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox idCheckCb;

  /**
   * Private: bind creates the only instances, after confirming the check box exists.
   */
  private ItemDialogNeverNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox idCheckCb) {
    this.rootView = rootView;
    this.idCheckCb = idCheckCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogNeverNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogNeverNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attachment is left to addView so that it
    // happens once and only on request, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_dialog_never_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogNeverNoticeBinding bind(@NonNull View rootView) {
    // Looks up the required view; leaves the block with its id if it is missing.
    int id;
    missingId: {
      id = IdRes.id_check_cb;
      // Only a view assignable to AppCompatCheckBox is expected under this id.
      AppCompatCheckBox idCheckCb = rootView.findViewById(id);
      if (idCheckCb == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout.
      return new ItemDialogNeverNoticeBinding((LinearLayout) rootView, idCheckCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
