/*
 * Binds the fragment_pay_type_list layout: a LinearLayout root with an included balance header and
 * a RecyclerView. bind looks up the include first, wraps it with
 * IncludePayBalanceHeaderBinding.bind, then looks up the list. It returns a binding only when both
 * are found. A missing id ends the search and is reported by resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_pay_type_list: the views that its screen reads. */
public final class FragmentPayTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding object for the included header, not the raw included view.
   */
  @NonNull
  public final IncludePayBalanceHeaderBinding includePayBalanceHeader;

  @NonNull
  public final RecyclerView payTypeList;

  private FragmentPayTypeListBinding(@NonNull LinearLayout rootView, @NonNull IncludePayBalanceHeaderBinding includePayBalanceHeader, @NonNull RecyclerView payTypeList) {
    this.rootView = rootView;
    this.includePayBalanceHeader = includePayBalanceHeader;
    this.payTypeList = payTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_pay_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayTypeListBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.include_pay_balance_header;
      // Plain View is enough here because the result only goes to the nested bind.
      View includePayBalanceHeader = rootView.findViewById(id);
      if (includePayBalanceHeader == null) {
        break missingId;
      }
      // Runs before the list lookup, so anything the nested bind throws comes before pay_type_list
      // is checked.
      IncludePayBalanceHeaderBinding binding_includePayBalanceHeader = IncludePayBalanceHeaderBinding.bind(includePayBalanceHeader);

      id = IdRes.pay_type_list;
      RecyclerView payTypeList = rootView.findViewById(id);
      if (payTypeList == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to LinearLayout, so a root of another type throws
      // ClassCastException.
      return new FragmentPayTypeListBinding((LinearLayout) rootView, binding_includePayBalanceHeader, payTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
