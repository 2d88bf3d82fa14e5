/*
 * Inflates or binds layout_count_diamonds_source, whose root is an IncomeDetailLayout, and exposes
 * the ImageView ivDiamondHelp inside it. bind finds that image by id under the root and throws a
 * NullPointerException naming the id when it is absent. Both inflate overloads inflate unattached,
 * optionally add the root to the parent, and then go through bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.income.widget.IncomeDetailLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds layout_count_diamonds_source: the diamond income details and their help icon. */
public final class LayoutCountDiamondsSourceBinding implements ViewBinding {
  /**
   * Typed as IncomeDetailLayout, so getRoot() returns that class to callers without a cast.
   */
  @NonNull
  private final IncomeDetailLayout rootView;

  /**
   * Looked up by IdRes.iv_diamond_help; public so callers can set listeners or images on it
   * directly.
   */
  @NonNull
  public final ImageView ivDiamondHelp;

  private LayoutCountDiamondsSourceBinding(@NonNull IncomeDetailLayout rootView, @NonNull ImageView ivDiamondHelp) {
    this.rootView = rootView;
    this.ivDiamondHelp = ivDiamondHelp;
  }

  @Override
  @NonNull
  public IncomeDetailLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDiamondsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDiamondsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView below rather than by the inflater; it requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_count_diamonds_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDiamondsSourceBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id is assigned before the lookup so the error path below knows which view was missing.
      id = IdRes.iv_diamond_help;
      ImageView ivDiamondHelp = rootView.findViewById(id);
      if (ivDiamondHelp == null) {
        break missingId;
      }

      // Needs the root to be an IncomeDetailLayout; otherwise the cast throws ClassCastException.
      return new LayoutCountDiamondsSourceBinding((IncomeDetailLayout) rootView, ivDiamondHelp);
    }
    // Resolves the int id to its resource name, giving text like package:id/iv_diamond_help in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
