/*
 * Inflates the item_vip_load_more layout and binds its LinearLayout root, an ImageView and a
 * TextView. bind looks up the image first and the text second, and throws a NullPointerException
 * naming whichever id it finds absent first. The single-argument inflate uses no parent and does
 * not attach.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ItemVipLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipLoadMore;

  @NonNull
  public final TextView tvVipLoadMore;

  private ItemVipLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipLoadMore,
      @NonNull TextView tvVipLoadMore) {
    this.rootView = rootView;
    this.ivVipLoadMore = ivVipLoadMore;
    this.tvVipLoadMore = tvVipLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes2.item_vip_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLoadMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.iv_vip_load_more;
      ImageView ivVipLoadMore = rootView.findViewById(id);
      if (ivVipLoadMore == null) {
        break missingId;
      }

      // If the image lookup failed, this step is skipped, so a missing tv_vip_load_more goes
      // unreported in that case.
      id = IdRes2.tv_vip_load_more;
      TextView tvVipLoadMore = rootView.findViewById(id);
      if (tvVipLoadMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ItemVipLoadMoreBinding((LinearLayout) rootView, ivVipLoadMore, tvVipLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
