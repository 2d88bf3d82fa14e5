/*
 * Gives typed access to the item_beauty_footer layout: an icon, a nested LinearLayout and a text
 * view under a LinearLayout root. Inflation always goes through bind, which checks the three ids
 * in order and throws a NullPointerException naming the first absent one. The binding therefore
 * always holds three non-null children.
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

import widget.ui.textview.MicoTextView;

public final class ItemBeautyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a LinearLayout. Because findViewById also matches the view it is called on, a root
   * carrying this id would be returned here.
   */
  @NonNull
  public final LinearLayout llBeautyRestore;

  @NonNull
  public final MicoTextView textUnDo;

  /**
   * Private: bind is the only way in, and it has already verified all three views.
   */
  private ItemBeautyFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llBeautyRestore, @NonNull MicoTextView textUnDo) {
    this.rootView = rootView;
    this.icon = icon;
    this.llBeautyRestore = llBeautyRestore;
    this.textUnDo = textUnDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens below, and only when asked. A true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(LayoutIdRes.item_beauty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = IdRes.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.ll_beauty_restore;
      LinearLayout llBeautyRestore = rootView.findViewById(id);
      if (llBeautyRestore == null) {
        break missingId;
      }

      id = IdRes.text_un_do;
      MicoTextView textUnDo = rootView.findViewById(id);
      if (textUnDo == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, the root type of this layout.
      return new ItemBeautyFooterBinding((LinearLayout) rootView, icon, llBeautyRestore, textUnDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the id that was missing, not its integer
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
