/*
 * Binds a view tree from the item_turnplate_price layout, whose root must be a RelativeLayout, to
 * typed references for its four required children. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves each child by id in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. Every field is set once, in the private
 * constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemTurnplatePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MicoTextView idRuntimesTv;

  @NonNull
  public final ImageView ivLuxuryIcon;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Typed as plain View, so any view type under ll_bg_root satisfies this binding.
   */
  @NonNull
  public final View llBgRoot;

  private ItemTurnplatePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull MicoTextView idRuntimesTv, @NonNull ImageView ivLuxuryIcon,
      @NonNull LinearLayout llBg, @NonNull View llBgRoot) {
    this.rootView = rootView;
    this.idRuntimesTv = idRuntimesTv;
    this.ivLuxuryIcon = ivLuxuryIcon;
    this.llBg = llBg;
    this.llBgRoot = llBgRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnplatePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurnplatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent;
    // addView below then does any attaching, and it needs parent to be non-null.
    View root = inflater.inflate(LayoutIdRes.item_turnplate_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurnplatePriceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run in field order and only the first failure is reported. If both iv_luxury_icon
    // and ll_bg are missing, id is iv_luxury_icon when the break happens, and ll_bg is never
    // looked up.
    missingId: {
      id = IdRes.id_runtimes_tv;
      MicoTextView idRuntimesTv = rootView.findViewById(id);
      if (idRuntimesTv == null) {
        break missingId;
      }

      id = IdRes.iv_luxury_icon;
      ImageView ivLuxuryIcon = rootView.findViewById(id);
      if (ivLuxuryIcon == null) {
        break missingId;
      }

      id = IdRes.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = IdRes.ll_bg_root;
      View llBgRoot = rootView.findViewById(id);
      if (llBgRoot == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout root is not a RelativeLayout.
      return new ItemTurnplatePriceBinding((RelativeLayout) rootView, idRuntimesTv, ivLuxuryIcon,
          llBg, llBgRoot);
    }
    // id is the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
