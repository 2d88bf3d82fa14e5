/*
 * Wraps the single text view of the item_decoavatar_label layout under a LinearLayout root.
 * Inflate creates the layout and may add it to a parent, then bind finds the text view by id. If
 * the view is absent, bind throws a NullPointerException naming the id instead of returning a
 * binding.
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

public final class ItemDecoavatarLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLabelTv;

  /**
   * Private: bind is the only caller, and it passes a text view it has already checked for null.
   */
  private ItemDecoavatarLabelBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLabelTv) {
    this.rootView = rootView;
    this.idLabelTv = idLabelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecoavatarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecoavatarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.item_decoavatar_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecoavatarLabelBinding bind(@NonNull View rootView) {
    // Looks up the required view; leaves the block with its id if it is missing.
    int id;
    missingId: {
      id = IdRes.id_label_tv;
      MicoTextView idLabelTv = rootView.findViewById(id);
      if (idLabelTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ItemDecoavatarLabelBinding((LinearLayout) rootView, idLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
