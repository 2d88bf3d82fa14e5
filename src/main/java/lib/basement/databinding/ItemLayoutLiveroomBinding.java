/*
 * Binds the item_layout_liveroom layout, whose root must be a LivesItemContentView, to typed
 * references for five required child views. The view found under id_guest_call_ll is passed to
 * IncludeLivelistMiclinkLayoutBinding.bind, and only the resulting nested binding is kept, so
 * callers reach its children through that object. The inflate overloads create the tree and hand
 * its root to bind. bind resolves each id in a fixed order and throws on the first absent one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.livelist.liverooms.ui.widget.LiveLabelIndicator;
import com.live.common.livelist.liverooms.ui.widget.LivesItemContentView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutLiveroomBinding implements ViewBinding {
  @NonNull
  private final LivesItemContentView rootView;

  /**
   * Holds the nested binding built from the view, not the view itself.
   */
  @NonNull
  public final IncludeLivelistMiclinkLayoutBinding idGuestCallLl;

  @NonNull
  public final ImageView idIndicatorSuperWinner;

  @NonNull
  public final LiveLabelIndicator idLiveLabelView;

  @NonNull
  public final LibxFrescoImageView idLiveOpIv;

  @NonNull
  public final LibxTextView idLiveTitleTv2;

  private ItemLayoutLiveroomBinding(@NonNull LivesItemContentView rootView,
      @NonNull IncludeLivelistMiclinkLayoutBinding idGuestCallLl,
      @NonNull ImageView idIndicatorSuperWinner, @NonNull LiveLabelIndicator idLiveLabelView,
      @NonNull LibxFrescoImageView idLiveOpIv, @NonNull LibxTextView idLiveTitleTv2) {
    this.rootView = rootView;
    this.idGuestCallLl = idGuestCallLl;
    this.idIndicatorSuperWinner = idIndicatorSuperWinner;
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
  public static ItemLayoutLiveroomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Ids are tried in a fixed order and the first absent one wins: if both id_live_op_iv and
    // id_live_title_tv2 are missing, the message names only id_live_op_iv.
    missingId: {
      id = IdRes.id_guest_call_ll;
      View idGuestCallLl = rootView.findViewById(id);
      if (idGuestCallLl == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so any exception it raises
      // leaves this method ahead of every check below.
      IncludeLivelistMiclinkLayoutBinding binding_idGuestCallLl = IncludeLivelistMiclinkLayoutBinding.bind(idGuestCallLl);

      id = IdRes.id_indicator_super_winner;
      ImageView idIndicatorSuperWinner = rootView.findViewById(id);
      if (idIndicatorSuperWinner == null) {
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

      return new ItemLayoutLiveroomBinding((LivesItemContentView) rootView, binding_idGuestCallLl,
          idIndicatorSuperWinner, idLiveLabelView, idLiveOpIv, idLiveTitleTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets parent supply layout params while the return value
    // stays the new root, which bind needs. Attaching afterwards requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(LayoutIdRes.item_layout_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
