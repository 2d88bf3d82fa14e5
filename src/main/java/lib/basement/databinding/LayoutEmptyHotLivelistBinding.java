/*
 * Binds a layout whose LinearLayout root holds one required MicoTextView, exposed as a public
 * field. Callers reach bind either directly with an existing root or through inflate, which
 * inflates the layout first; bind throws if the view is absent.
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

public final class LayoutEmptyHotLivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idDirectToDiscoverBtn;

  private LayoutEmptyHotLivelistBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idDirectToDiscoverBtn) {
    this.rootView = rootView;
    this.idDirectToDiscoverBtn = idDirectToDiscoverBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyHotLivelistBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Any null lookup breaks out of this block past the return, so the code after it runs only on
    // failure, with id holding the missing view's ID.
    missingId: {
      id = IdRes.id_direct_to_discover_btn;
      MicoTextView idDirectToDiscoverBtn = rootView.findViewById(id);
      if (idDirectToDiscoverBtn == null) {
        break missingId;
      }

      return new LayoutEmptyHotLivelistBinding((LinearLayout) rootView, idDirectToDiscoverBtn);
    }
    // The exception names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyHotLivelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyHotLivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_empty_hot_livelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
