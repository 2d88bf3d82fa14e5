/*
 * Binds a layout whose LinearLayout root contains a required ImageView and MicoTextView; the root
 * is also exposed as llGameNodata. Inflate inflates the layout and passes the root to bind, which
 * looks up the two children by ID and throws, naming the first absent one.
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

public final class LayoutEmptyLiveGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final LinearLayout llGameNodata;

  @NonNull
  public final MicoTextView tvEmpty;

  private LayoutEmptyLiveGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView icEmpty,
      @NonNull LinearLayout llGameNodata, @NonNull MicoTextView tvEmpty) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.llGameNodata = llGameNodata;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveGameBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Each null lookup breaks out of this block and skips the return, so the code after the block
    // runs only on failure and throws.
    missingId: {
      id = IdRes.ic_empty;
      ImageView icEmpty = rootView.findViewById(id);
      if (icEmpty == null) {
        break missingId;
      }

      // llGameNodata needs no lookup because it is the root itself, so no id is assigned for it.
      LinearLayout llGameNodata = (LinearLayout) rootView;

      // id is overwritten here, so if the image view was found but the text view is missing, the
      // error names the text view's ID.
      id = IdRes.tv_empty;
      MicoTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyLiveGameBinding((LinearLayout) rootView, icEmpty, llGameNodata, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root is returned unattached, though parent, if given, still shapes its
    // layout params.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
