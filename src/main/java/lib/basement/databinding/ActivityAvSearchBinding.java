/*
 * Binds a search screen rooted in a RelativeLayout: two image buttons, a list, a top bar, an
 * animation view and a title. The inflate overloads build the tree and pass it to bind. Bind looks
 * up six ids in a fixed order and only builds the binding if every one is present. On the first
 * missing id it stops and throws a NullPointerException naming it, so later views are not checked.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ActivityAvSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LottieAnimationView searchAnimView;

  @NonNull
  public final MicoTextView tvTitle;

  private ActivityAvSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivShrink, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull LottieAnimationView searchAnimView,
      @NonNull MicoTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShrink = ivShrink;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.searchAnimView = searchAnimView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root returned is the layout's own, and the optional parent
    // only shapes its layout parameters.
    View root = inflater.inflate(LayoutRes2.activity_av_search, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if iv_shrink and tv_title are both absent, the message names
      // iv_shrink because that lookup runs first.
      id = IdRes2.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes2.iv_shrink;
      ImageView ivShrink = (ImageView) rootView.findViewById(id);
      if (ivShrink == null) {
        break missingId;
      }

      id = IdRes2.recyclerView;
      // Each cast assumes the view type in the layout; a view of another type with the same id
      // throws ClassCastException instead of the missing-id error.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes2.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = IdRes2.search_anim_view;
      // The animation view is only referenced here; loading or playing an animation is left to
      // callers.
      LottieAnimationView searchAnimView = (LottieAnimationView) rootView.findViewById(id);
      if (searchAnimView == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      MicoTextView tvTitle = (MicoTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; rlTop is a separate RelativeLayout found by id, not
      // the root.
      return new ActivityAvSearchBinding((RelativeLayout) rootView, ivClose, ivShrink, recyclerView,
          rlTop, searchAnimView, tvTitle);
    }
    // Only reached after a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
