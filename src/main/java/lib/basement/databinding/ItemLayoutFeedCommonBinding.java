/*
 * Gives typed access to the item_layout_feed_common layout. Its root is a FeedItemLayout holding a
 * follow button, a content LinearLayout, a menu icon, a live indicator group (container, text and
 * image) and a ViewStub. inflate builds the tree and passes it to bind. bind requires all seven
 * children to be present before calling the private constructor, so every field of an instance is
 * non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.lanvalix.md.feed.view.FeedItemLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutFeedCommonBinding implements ViewBinding {
  @NonNull
  private final FeedItemLayout rootView;

  @NonNull
  public final MicoTextView idFastFollowBtn;

  @NonNull
  public final LinearLayout idFeedContentLv;

  @NonNull
  public final ImageView idFeedMenuView;

  @NonNull
  public final LinearLayout idLivingIndicatorLinear;

  @NonNull
  public final MicoTextView idLivingIndicatorTv;

  @NonNull
  public final MicoImageView idLivingIndicatorView;

  /**
   * Holds the stub, not what it inflates into. A ViewStub removes itself from the hierarchy when
   * inflated, so this field then refers to a detached view.
   */
  @NonNull
  public final ViewStub idViewPlaceHolder;

  private ItemLayoutFeedCommonBinding(@NonNull FeedItemLayout rootView,
      @NonNull MicoTextView idFastFollowBtn, @NonNull LinearLayout idFeedContentLv,
      @NonNull ImageView idFeedMenuView, @NonNull LinearLayout idLivingIndicatorLinear,
      @NonNull MicoTextView idLivingIndicatorTv, @NonNull MicoImageView idLivingIndicatorView,
      @NonNull ViewStub idViewPlaceHolder) {
    this.rootView = rootView;
    this.idFastFollowBtn = idFastFollowBtn;
    this.idFeedContentLv = idFeedContentLv;
    this.idFeedMenuView = idFeedMenuView;
    this.idLivingIndicatorLinear = idLivingIndicatorLinear;
    this.idLivingIndicatorTv = idLivingIndicatorTv;
    this.idLivingIndicatorView = idLivingIndicatorView;
    this.idViewPlaceHolder = idViewPlaceHolder;
  }

  @Override
  @NonNull
  public FeedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a non-null parent only supplies layout params
    // here.
    View root = inflater.inflate(LayoutRes2.item_layout_feed_common, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedCommonBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. id is set before each one, so a break leaves it naming
    // the first absent child.
    missingId: {
      id = IdRes2.id_fast_follow_btn;
      MicoTextView idFastFollowBtn = rootView.findViewById(id);
      if (idFastFollowBtn == null) {
        break missingId;
      }

      id = IdRes2.id_feed_content_lv;
      LinearLayout idFeedContentLv = rootView.findViewById(id);
      if (idFeedContentLv == null) {
        break missingId;
      }

      id = IdRes2.id_feed_menu_view;
      ImageView idFeedMenuView = rootView.findViewById(id);
      if (idFeedMenuView == null) {
        break missingId;
      }

      id = IdRes2.id_living_indicator_linear;
      LinearLayout idLivingIndicatorLinear = rootView.findViewById(id);
      if (idLivingIndicatorLinear == null) {
        break missingId;
      }

      id = IdRes2.id_living_indicator_tv;
      MicoTextView idLivingIndicatorTv = rootView.findViewById(id);
      if (idLivingIndicatorTv == null) {
        break missingId;
      }

      id = IdRes2.id_living_indicator_view;
      MicoImageView idLivingIndicatorView = rootView.findViewById(id);
      if (idLivingIndicatorView == null) {
        break missingId;
      }

      // The stub can only be found before it has been inflated, because inflating it takes it out
      // of the tree. bind must therefore run on a freshly inflated root.
      id = IdRes2.id_view_place_holder;
      ViewStub idViewPlaceHolder = rootView.findViewById(id);
      if (idViewPlaceHolder == null) {
        break missingId;
      }

      // The cast requires rootView to be the FeedItemLayout itself; any other root type throws
      // ClassCastException.
      return new ItemLayoutFeedCommonBinding((FeedItemLayout) rootView, idFastFollowBtn,
          idFeedContentLv, idFeedMenuView, idLivingIndicatorLinear, idLivingIndicatorTv,
          idLivingIndicatorView, idViewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
