/*
 * Binds the item_live_msg_pk_predict_invite layout, whose root must be a LinearLayout, to one
 * image field and one text field. The inflate overloads inflate the layout and pass its root to
 * bind, which finds ivPkProphecyGuide and then tvText by ID. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name, so a returned binding never has a null
 * field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

public final class ItemLiveMsgPkPredictInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxImageView ivPkProphecyGuide;

  @NonNull
  public final TextView tvText;

  private ItemLiveMsgPkPredictInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LibxImageView ivPkProphecyGuide, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivPkProphecyGuide = ivPkProphecyGuide;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgPkPredictInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgPkPredictInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only sets the root's layout params,
    // and addView below does the attaching. So parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(LayoutIdRes.item_live_msg_pk_predict_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgPkPredictInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_pk_prophecy_guide;
      LibxImageView ivPkProphecyGuide = (LibxImageView) rootView.findViewById(id);
      if (ivPkProphecyGuide == null) {
        break missingId;
      }

      id = IdRes.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed root is not a
      // LinearLayout.
      return new ItemLiveMsgPkPredictInviteBinding((LinearLayout) rootView, ivPkProphecyGuide,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
