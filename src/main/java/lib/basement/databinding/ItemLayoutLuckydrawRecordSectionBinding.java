/*
 * Binds the item_layout_luckydraw_record_section layout, a LinearLayout root holding one
 * MicoTextView. The inflate overloads build the tree and pass the root to bind, which finds that
 * single view or throws naming its id.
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

import widget.ui.textview.MicoTextView;

public final class ItemLayoutLuckydrawRecordSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind throws rather than return a binding where it is null.
   */
  @NonNull
  public final MicoTextView idRecordDateTv;

  private ItemLayoutLuckydrawRecordSectionBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idRecordDateTv) {
    this.rootView = rootView;
    this.idRecordDateTv = idRecordDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLuckydrawRecordSectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = IdRes.id_record_date_tv;
      MicoTextView idRecordDateTv = rootView.findViewById(id);
      if (idRecordDateTv == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new ItemLayoutLuckydrawRecordSectionBinding((LinearLayout) rootView, idRecordDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLuckydrawRecordSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLuckydrawRecordSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs, while parent
    // supplies layout params. Attaching requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_luckydraw_record_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
