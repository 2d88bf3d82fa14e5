/*
 * Binds the item_layout_luckydraw_record layout, whose root must be a LinearLayout, to a cover
 * image, two MicoTextView texts and a type image. bind looks each id up in order and either
 * returns a binding holding all four views or throws naming the first absent id. The inflate
 * overloads create the tree and delegate to it.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutLuckydrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView idCoverIv;

  /**
   * idPlaytimesTv and idTimeTv share a class, so only their ids tell them apart; swapping the ids
   * in the layout would bind each field to the other view without any error.
   */
  @NonNull
  public final MicoTextView idPlaytimesTv;

  @NonNull
  public final MicoTextView idTimeTv;

  @NonNull
  public final ImageView idTurnplateTypeIv;

  private ItemLayoutLuckydrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView idCoverIv, @NonNull MicoTextView idPlaytimesTv,
      @NonNull MicoTextView idTimeTv, @NonNull ImageView idTurnplateTypeIv) {
    this.rootView = rootView;
    this.idCoverIv = idCoverIv;
    this.idPlaytimesTv = idPlaytimesTv;
    this.idTimeTv = idTimeTv;
    this.idTurnplateTypeIv = idTurnplateTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLuckydrawRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // For example, with the cover present but id_playtimes_tv absent, the block breaks after the
    // second lookup and the message names id_playtimes_tv; later ids are not checked.
    missingId: {
      id = IdRes.id_cover_iv;
      LibxFrescoImageView idCoverIv = rootView.findViewById(id);
      if (idCoverIv == null) {
        break missingId;
      }

      id = IdRes.id_playtimes_tv;
      MicoTextView idPlaytimesTv = rootView.findViewById(id);
      if (idPlaytimesTv == null) {
        break missingId;
      }

      id = IdRes.id_time_tv;
      MicoTextView idTimeTv = rootView.findViewById(id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = IdRes.id_turnplate_type_iv;
      ImageView idTurnplateTypeIv = rootView.findViewById(id);
      if (idTurnplateTypeIv == null) {
        break missingId;
      }

      return new ItemLayoutLuckydrawRecordBinding((LinearLayout) rootView, idCoverIv, idPlaytimesTv,
          idTimeTv, idTurnplateTypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLuckydrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLuckydrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIdRes.item_layout_luckydraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
