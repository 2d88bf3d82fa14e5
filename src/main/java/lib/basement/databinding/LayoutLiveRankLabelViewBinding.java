/*
 * Binds the rank label layout, a FrameLayout root holding a background frame, a Fresco-backed
 * image view and a text view. bind finds the three children under the root by id in that order. It
 * returns a binding holding them, or throws a NullPointerException naming the first id not found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveRankLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final LibxFrescoImageView icon;

  @NonNull
  public final MicoTextView text;

  private LayoutLiveRankLabelViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bg,
      @NonNull LibxFrescoImageView icon, @NonNull MicoTextView text) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRankLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRankLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIdRes.layout_live_rank_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRankLabelViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    // Each null lookup breaks out of this block with id still holding the id that failed, so the
    // code after it can report that id.
    missingId: {
      // findViewById searches the root and its descendants, so a view with this id anywhere under
      // the root satisfies the lookup.
      id = IdRes.bg;
      FrameLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = IdRes.icon;
      LibxFrescoImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.text;
      MicoTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here after
      // all three lookups pass.
      return new LayoutLiveRankLabelViewBinding((FrameLayout) rootView, bg, icon, text);
    }
    // For example, if only the text view were absent, id would still be IdRes.text here, and the
    // message would carry that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
