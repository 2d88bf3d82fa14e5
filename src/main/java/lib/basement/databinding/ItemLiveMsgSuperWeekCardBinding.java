/*
 * Binds the item_live_msg_super_week_card layout, rooted at a ConstraintLayout, to two text fields
 * and one image field. Both inflate overloads inflate the layout and delegate to bind, which looks
 * up btSuperWeekCard, ivIcon and tvSuperWeekCard in that order. The first child not found stops
 * the lookups and makes bind throw a NullPointerException naming its ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLiveMsgSuperWeekCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSuperWeekCard;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final TextView tvSuperWeekCard;

  private ItemLiveMsgSuperWeekCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSuperWeekCard, @NonNull LibxFrescoImageView ivIcon,
      @NonNull TextView tvSuperWeekCard) {
    this.rootView = rootView;
    this.btSuperWeekCard = btSuperWeekCard;
    this.ivIcon = ivIcon;
    this.tvSuperWeekCard = tvSuperWeekCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgSuperWeekCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgSuperWeekCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_msg_super_week_card, parent, false);
    // Because the layout is inflated unattached and added here, the method always returns a
    // binding for the layout root; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgSuperWeekCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id on the child that was
    // not found. For example, if ivIcon is absent, tvSuperWeekCard is never looked up and the
    // message names iv_icon.
    missingId: {
      id = IdRes.bt_super_week_card;
      TextView btSuperWeekCard = (TextView) rootView.findViewById(id);
      if (btSuperWeekCard == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      LibxFrescoImageView ivIcon = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_super_week_card;
      TextView tvSuperWeekCard = (TextView) rootView.findViewById(id);
      if (tvSuperWeekCard == null) {
        break missingId;
      }

      return new ItemLiveMsgSuperWeekCardBinding((ConstraintLayout) rootView, btSuperWeekCard,
          ivIcon, tvSuperWeekCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
