/*
 * Binds the item_layout_liveroom_gaming layout, whose root must be a LivesItemContentView, to four
 * required child views, two of them LibxFrescoImageView instances. bind resolves them in a fixed
 * order and throws naming the first absent id, so a binding exists only when every view is
 * present. The inflate overloads just create the tree and delegate to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.livelist.liverooms.ui.widget.LiveLabelIndicator;
import com.live.common.livelist.liverooms.ui.widget.LivesItemContentView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutLiveroomGamingBinding implements ViewBinding {
  /**
   * Kept private with its concrete type; getRoot returns it narrowed from View, so callers need no
   * cast.
   */
  @NonNull
  private final LivesItemContentView rootView;

  @NonNull
  public final LibxFrescoImageView idLiveGameIv;

  @NonNull
  public final LiveLabelIndicator idLiveLabelView;

  @NonNull
  public final LibxFrescoImageView idLiveOpIv;

  @NonNull
  public final LibxTextView idLiveTitleTv2;

  private ItemLayoutLiveroomGamingBinding(@NonNull LivesItemContentView rootView,
      @NonNull LibxFrescoImageView idLiveGameIv, @NonNull LiveLabelIndicator idLiveLabelView,
      @NonNull LibxFrescoImageView idLiveOpIv, @NonNull LibxTextView idLiveTitleTv2) {
    this.rootView = rootView;
    this.idLiveGameIv = idLiveGameIv;
    this.idLiveLabelView = idLiveLabelView;
    this.idLiveOpIv = idLiveOpIv;
    this.idLiveTitleTv2 = idLiveTitleTv2;
  }

  @Override
  @NonNull
  public LivesItemContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLiveroomGamingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // The lookup order is game image, label, op image, then title, so a layout lacking both the
    // label and the title reports id_live_label_view.
    missingId: {
      id = IdRes.id_live_game_iv;
      LibxFrescoImageView idLiveGameIv = rootView.findViewById(id);
      if (idLiveGameIv == null) {
        break missingId;
      }

      id = IdRes.id_live_label_view;
      LiveLabelIndicator idLiveLabelView = rootView.findViewById(id);
      if (idLiveLabelView == null) {
        break missingId;
      }

      id = IdRes.id_live_op_iv;
      LibxFrescoImageView idLiveOpIv = rootView.findViewById(id);
      if (idLiveOpIv == null) {
        break missingId;
      }

      id = IdRes.id_live_title_tv2;
      LibxTextView idLiveTitleTv2 = rootView.findViewById(id);
      if (idLiveTitleTv2 == null) {
        break missingId;
      }

      // Only this line casts the root, so a root of the wrong class fails with ClassCastException
      // after every lookup has already succeeded.
      return new ItemLayoutLiveroomGamingBinding((LivesItemContentView) rootView, idLiveGameIv,
          idLiveLabelView, idLiveOpIv, idLiveTitleTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLiveroomGamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLiveroomGamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which bind needs.
    // parent still supplies layout params, and the root is attached only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_liveroom_gaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
