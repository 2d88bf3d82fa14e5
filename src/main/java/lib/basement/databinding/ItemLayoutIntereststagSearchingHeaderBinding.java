/*
 * Gives typed access to the item_layout_intereststag_searching_header layout, a LinearLayout root
 * with a single MicoTextView child. inflate builds the tree, and bind confirms the text view is
 * there before wrapping both in an instance.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutIntereststagSearchingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLabelTopDescTv;

  private ItemLayoutIntereststagSearchingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLabelTopDescTv) {
    this.rootView = rootView;
    this.idLabelTopDescTv = idLabelTopDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutIntereststagSearchingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutIntereststagSearchingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The parent, if any, only determines layout params before the
    // optional addView below.
    View root = inflater.inflate(LayoutRes2.item_layout_intereststag_searching_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutIntereststagSearchingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, a break can only mean the text view was missing, so the message always
    // names that id.
    missingId: {
      id = IdRes2.id_label_top_desc_tv;
      MicoTextView idLabelTopDescTv = rootView.findViewById(id);
      if (idLabelTopDescTv == null) {
        break missingId;
      }

      // Passing any view other than a LinearLayout root here throws ClassCastException from this
      // cast.
      return new ItemLayoutIntereststagSearchingHeaderBinding((LinearLayout) rootView,
          idLabelTopDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
