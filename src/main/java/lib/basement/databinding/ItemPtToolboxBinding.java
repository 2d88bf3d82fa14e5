/*
 * Gives typed access to the item_pt_toolbox layout, whose root is a LibxLinearLayout. It holds a
 * menu icon, a menu label, a text view for new-function tips and a red tip image. The inflate
 * methods create the layout and hand it to bind, which checks the four children in order and
 * throws on the first absent one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class ItemPtToolboxBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final ImageView idMenuIconIv;

  @NonNull
  public final MicoTextView idMenuTxtTv;

  /**
   * Typed as MicoTextView, so the view with this id must be a MicoTextView or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final MicoTextView idNewfunctionTipsIv;

  @NonNull
  public final ImageView idRedTipsIv;

  private ItemPtToolboxBinding(@NonNull LibxLinearLayout rootView, @NonNull ImageView idMenuIconIv,
      @NonNull MicoTextView idMenuTxtTv, @NonNull MicoTextView idNewfunctionTipsIv,
      @NonNull ImageView idRedTipsIv) {
    this.rootView = rootView;
    this.idMenuIconIv = idMenuIconIv;
    this.idMenuTxtTv = idMenuTxtTv;
    this.idNewfunctionTipsIv = idNewfunctionTipsIv;
    this.idRedTipsIv = idRedTipsIv;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPtToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPtToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; attaching happens
    // only through the optional addView.
    View root = inflater.inflate(LayoutIdRes.item_pt_toolbox, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPtToolboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is missing.
      id = IdRes.id_menu_icon_iv;
      ImageView idMenuIconIv = (ImageView) rootView.findViewById(id);
      if (idMenuIconIv == null) {
        break missingId;
      }

      id = IdRes.id_menu_txt_tv;
      MicoTextView idMenuTxtTv = (MicoTextView) rootView.findViewById(id);
      if (idMenuTxtTv == null) {
        break missingId;
      }

      id = IdRes.id_newfunction_tips_iv;
      MicoTextView idNewfunctionTipsIv = (MicoTextView) rootView.findViewById(id);
      if (idNewfunctionTipsIv == null) {
        break missingId;
      }

      id = IdRes.id_red_tips_iv;
      ImageView idRedTipsIv = (ImageView) rootView.findViewById(id);
      if (idRedTipsIv == null) {
        break missingId;
      }

      // The root has to be a LibxLinearLayout for this cast to pass.
      return new ItemPtToolboxBinding((LibxLinearLayout) rootView, idMenuIconIv, idMenuTxtTv,
          idNewfunctionTipsIv, idRedTipsIv);
    }
    // The message names the first missing view, which is enough to find the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
