/*
 * Wraps the tree inflated from LayoutIdRes.activity_silver_coin_bills and exposes its one
 * TitleActionView. bind performs the single lookup and either returns a binding or throws naming
 * id_tb_action_filter.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_silver_coin_bills: the views that its screen reads. */
public final class ActivitySilverCoinBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found anywhere under the root by id_tb_action_filter. Being final, it keeps pointing at that
   * view for the binding's lifetime, even if the view is later removed from the tree.
   */
  @NonNull
  public final TitleActionView idTbActionFilter;

  private ActivitySilverCoinBillsBinding(@NonNull LinearLayout rootView, @NonNull TitleActionView idTbActionFilter) {
    this.rootView = rootView;
    this.idTbActionFilter = idTbActionFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySilverCoinBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the last child of parent through addView;
   * with false, the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivitySilverCoinBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_silver_coin_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySilverCoinBillsBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_tb_action_filter;
      TitleActionView idTbActionFilter = rootView.findViewById(id);
      if (idTbActionFilter == null) {
        break missingId;
      }

      return new ActivitySilverCoinBillsBinding((LinearLayout) rootView, idTbActionFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
