/*
 * Binds a layout whose LinearLayout root holds two required views, an ImageView and a
 * MicoTextView, kept as public fields. The inflate methods inflate the layout and call bind on its
 * root; bind looks up both views by ID and throws if either is absent.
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

public final class LayoutEmptyLiveGameRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final MicoTextView tvEmpty;

  private LayoutEmptyLiveGameRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView icEmpty,
      @NonNull MicoTextView tvEmpty) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveGameRankBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // A break from this labeled block skips the return and reaches the throw, which reports the ID
    // held in id at that moment.
    missingId: {
      id = IdRes.ic_empty;
      ImageView icEmpty = rootView.findViewById(id);
      if (icEmpty == null) {
        break missingId;
      }

      // Lookups go in field order, so when both views are missing only the image view's ID is
      // reported.
      id = IdRes.tv_empty;
      MicoTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyLiveGameRankBinding((LinearLayout) rootView, icEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyLiveGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
