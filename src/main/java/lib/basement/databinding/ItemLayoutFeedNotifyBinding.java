/*
 * Collects the seven required child views of a feed row layout whose root is a FrameLayout. The
 * inflate overloads inflate the layout and delegate to bind. bind looks each id up in turn and
 * either builds the binding through its private constructor or throws, naming the first missing
 * id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.md.view.layout.AnchorMeasureLayout;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutFeedNotifyBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idCommentTextTv;

  @NonNull
  public final RelativeLayout idContentClickRl;

  @NonNull
  public final FrameLayout idCoverContainerFl;

  @NonNull
  public final LibxFrescoImageView idFeedCoverMiv;

  @NonNull
  public final AnchorMeasureLayout idLlName;

  @NonNull
  public final MicoTextView idTimelineTv;

  @NonNull
  public final FrameLayout idVideoIndicatorFl;

  private ItemLayoutFeedNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idCommentTextTv, @NonNull RelativeLayout idContentClickRl,
      @NonNull FrameLayout idCoverContainerFl, @NonNull LibxFrescoImageView idFeedCoverMiv,
      @NonNull AnchorMeasureLayout idLlName, @NonNull MicoTextView idTimelineTv,
      @NonNull FrameLayout idVideoIndicatorFl) {
    this.rootView = rootView;
    this.idCommentTextTv = idCommentTextTv;
    this.idContentClickRl = idContentClickRl;
    this.idCoverContainerFl = idCoverContainerFl;
    this.idFeedCoverMiv = idFeedCoverMiv;
    this.idLlName = idLlName;
    this.idTimelineTv = idTimelineTv;
    this.idVideoIndicatorFl = idVideoIndicatorFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stands alone and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while the add is done by
    // hand. A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(LayoutIdRes.item_layout_feed_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides which id is reported. With idCommentTextTv present and idContentClickRl
    // missing, id holds id_content_click_rl at the break, and the remaining five lookups never
    // run.
    missingId: {
      id = IdRes.id_comment_text_tv;
      MicoTextView idCommentTextTv = rootView.findViewById(id);
      if (idCommentTextTv == null) {
        break missingId;
      }

      id = IdRes.id_content_click_rl;
      RelativeLayout idContentClickRl = rootView.findViewById(id);
      if (idContentClickRl == null) {
        break missingId;
      }

      id = IdRes.id_cover_container_fl;
      FrameLayout idCoverContainerFl = rootView.findViewById(id);
      if (idCoverContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_feed_cover_miv;
      LibxFrescoImageView idFeedCoverMiv = rootView.findViewById(id);
      if (idFeedCoverMiv == null) {
        break missingId;
      }

      id = IdRes.id_ll_name;
      AnchorMeasureLayout idLlName = rootView.findViewById(id);
      if (idLlName == null) {
        break missingId;
      }

      id = IdRes.id_timeline_tv;
      MicoTextView idTimelineTv = rootView.findViewById(id);
      if (idTimelineTv == null) {
        break missingId;
      }

      id = IdRes.id_video_indicator_fl;
      FrameLayout idVideoIndicatorFl = rootView.findViewById(id);
      if (idVideoIndicatorFl == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups. A root that is not a FrameLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      return new ItemLayoutFeedNotifyBinding((FrameLayout) rootView, idCommentTextTv,
          idContentClickRl, idCoverContainerFl, idFeedCoverMiv, idLlName, idTimelineTv,
          idVideoIndicatorFl);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
