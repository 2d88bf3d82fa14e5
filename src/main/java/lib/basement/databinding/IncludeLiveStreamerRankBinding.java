/*
 * Binds the include_live_streamer_rank layout, whose root is a LibxLinearLayout. It exposes an
 * image view and a LinearLayout for a free gift count, two text views, a more image view, and the
 * root again as layoutLiveStreamerRank. inflate builds the view tree and delegates to bind, which
 * resolves the five children by id in a fixed order before constructing the binding, so every
 * field is non-null. If a child is absent, bind aborts with a NullPointerException carrying that
 * id's resource name.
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

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class IncludeLiveStreamerRankBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final ImageView freeGiftNumIv;

  @NonNull
  public final LinearLayout freeGiftNumLayout;

  @NonNull
  public final MicoTextView idFreeGiftCountTv;

  @NonNull
  public final MicoTextView idLiveStreamerRevenueTv;

  @NonNull
  public final LibxImageView idTopPanelMoreIv;

  @NonNull
  public final LibxLinearLayout layoutLiveStreamerRank;

  private IncludeLiveStreamerRankBinding(@NonNull LibxLinearLayout rootView,
      @NonNull ImageView freeGiftNumIv, @NonNull LinearLayout freeGiftNumLayout,
      @NonNull MicoTextView idFreeGiftCountTv, @NonNull MicoTextView idLiveStreamerRevenueTv,
      @NonNull LibxImageView idTopPanelMoreIv, @NonNull LibxLinearLayout layoutLiveStreamerRank) {
    this.rootView = rootView;
    this.freeGiftNumIv = freeGiftNumIv;
    this.freeGiftNumLayout = freeGiftNumLayout;
    this.idFreeGiftCountTv = idFreeGiftCountTv;
    this.idLiveStreamerRevenueTv = idLiveStreamerRevenueTv;
    this.idTopPanelMoreIv = idTopPanelMoreIv;
    this.layoutLiveStreamerRank = layoutLiveStreamerRank;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveStreamerRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveStreamerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent.
    // Attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.include_live_streamer_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveStreamerRankBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it names the first absent child. If
    // free_gift_num_iv is missing, the later views are never searched.
    missingId: {
      id = IdRes.free_gift_num_iv;
      ImageView freeGiftNumIv = rootView.findViewById(id);
      if (freeGiftNumIv == null) {
        break missingId;
      }

      id = IdRes.free_gift_num_layout;
      LinearLayout freeGiftNumLayout = rootView.findViewById(id);
      if (freeGiftNumLayout == null) {
        break missingId;
      }

      id = IdRes.id_free_gift_count_tv;
      MicoTextView idFreeGiftCountTv = rootView.findViewById(id);
      if (idFreeGiftCountTv == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_revenue_tv;
      MicoTextView idLiveStreamerRevenueTv = rootView.findViewById(id);
      if (idLiveStreamerRevenueTv == null) {
        break missingId;
      }

      id = IdRes.id_top_panel_more_iv;
      LibxImageView idTopPanelMoreIv = rootView.findViewById(id);
      if (idTopPanelMoreIv == null) {
        break missingId;
      }

      // This view is not looked up, because the root view is itself the rank layout;
      // layoutLiveStreamerRank and getRoot() return the same object. This cast, like the one
      // below, throws ClassCastException if the root is not a LibxLinearLayout.
      LibxLinearLayout layoutLiveStreamerRank = (LibxLinearLayout) rootView;

      return new IncludeLiveStreamerRankBinding((LibxLinearLayout) rootView, freeGiftNumIv,
          freeGiftNumLayout, idFreeGiftCountTv, idLiveStreamerRevenueTv, idTopPanelMoreIv,
          layoutLiveStreamerRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
