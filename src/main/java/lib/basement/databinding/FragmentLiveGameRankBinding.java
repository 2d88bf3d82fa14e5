/*
 * Binds fragment_live_game_rank to a holder with a header clip frame, a close icon, a decoration
 * image, a header label and a title text, all under a FrameLayout root. inflate creates the tree
 * detached, optionally attaches it, and hands it to bind. bind finds the five children in a fixed
 * order and either builds the holder or throws a NullPointerException naming the first ID it could
 * not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;

public final class FragmentLiveGameRankBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedClipFrameLayout bgHeader;

  @NonNull
  public final ImageView idCloseIv;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView labelHeader;

  @NonNull
  public final TextView title;

  /**
   * Private so every instance comes from bind, with all five child views present.
   */
  private FragmentLiveGameRankBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedClipFrameLayout bgHeader, @NonNull ImageView idCloseIv,
      @NonNull ImageView ivDecoration, @NonNull ImageView labelHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.idCloseIv = idCloseIv;
    this.ivDecoration = ivDecoration;
    this.labelHeader = labelHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(LayoutIdRes.fragment_live_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGameRankBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Any break leaves id at the ID whose lookup failed; the block falls through to its return
    // only when all five lookups succeed.
    missingId: {
      id = IdRes.bg_header;
      RoundedClipFrameLayout bgHeader = rootView.findViewById(id);
      if (bgHeader == null) {
        break missingId;
      }

      id = IdRes.id_close_iv;
      ImageView idCloseIv = rootView.findViewById(id);
      if (idCloseIv == null) {
        break missingId;
      }

      id = IdRes.iv_decoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = IdRes.label_header;
      ImageView labelHeader = rootView.findViewById(id);
      if (labelHeader == null) {
        break missingId;
      }

      // title is declared as a plain TextView, so any TextView subclass in the layout under this
      // ID still matches.
      id = IdRes.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentLiveGameRankBinding((FrameLayout) rootView, bgHeader, idCloseIv,
          ivDecoration, labelHeader, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
