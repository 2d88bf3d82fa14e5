/*
 * Binds the item_layout_liveroom_livehouse layout, whose root must be a LivesItemContentView, to
 * four required child views. Either inflate overload builds the tree and calls bind. bind resolves
 * the ids in the order the fields are declared and throws naming the first absent one. The binding
 * only holds references and sets no view state.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.livelist.liverooms.ui.widget.LivesItemContentView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutLiveroomLivehouseBinding implements ViewBinding {
  @NonNull
  private final LivesItemContentView rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under this id binds. A view of
   * another class fails the implicit cast at lookup.
   */
  @NonNull
  public final ImageView idIndicatorSuperWinner;

  @NonNull
  public final LibxTextView idLiveTitleTv2;

  @NonNull
  public final LibxFrescoImageView idLivehouseIndicatorAnimIv;

  @NonNull
  public final LibxImageView idLivehouseIndicatorIv;

  private ItemLayoutLiveroomLivehouseBinding(@NonNull LivesItemContentView rootView,
      @NonNull ImageView idIndicatorSuperWinner, @NonNull LibxTextView idLiveTitleTv2,
      @NonNull LibxFrescoImageView idLivehouseIndicatorAnimIv,
      @NonNull LibxImageView idLivehouseIndicatorIv) {
    this.rootView = rootView;
    this.idIndicatorSuperWinner = idIndicatorSuperWinner;
    this.idLiveTitleTv2 = idLiveTitleTv2;
    this.idLivehouseIndicatorAnimIv = idLivehouseIndicatorAnimIv;
    this.idLivehouseIndicatorIv = idLivehouseIndicatorIv;
  }

  @Override
  @NonNull
  public LivesItemContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLiveroomLivehouseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // For example, if only id_livehouse_indicator_iv is missing, the first three lookups pass, id
    // ends at that value and the message names it.
    missingId: {
      id = IdRes.id_indicator_super_winner;
      ImageView idIndicatorSuperWinner = rootView.findViewById(id);
      if (idIndicatorSuperWinner == null) {
        break missingId;
      }

      id = IdRes.id_live_title_tv2;
      LibxTextView idLiveTitleTv2 = rootView.findViewById(id);
      if (idLiveTitleTv2 == null) {
        break missingId;
      }

      // Both livehouse indicator ids are required, so a layout that drops either one makes bind
      // throw rather than leave a field null.
      id = IdRes.id_livehouse_indicator_anim_iv;
      LibxFrescoImageView idLivehouseIndicatorAnimIv = rootView.findViewById(id);
      if (idLivehouseIndicatorAnimIv == null) {
        break missingId;
      }

      id = IdRes.id_livehouse_indicator_iv;
      LibxImageView idLivehouseIndicatorIv = rootView.findViewById(id);
      if (idLivehouseIndicatorIv == null) {
        break missingId;
      }

      return new ItemLayoutLiveroomLivehouseBinding((LivesItemContentView) rootView,
          idIndicatorSuperWinner, idLiveTitleTv2, idLivehouseIndicatorAnimIv, idLivehouseIndicatorIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLiveroomLivehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLiveroomLivehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not parent, while still using parent for
    // layout params. Attaching with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIdRes.item_layout_liveroom_livehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
