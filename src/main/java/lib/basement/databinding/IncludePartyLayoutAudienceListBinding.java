/*
 * Binds the include_party_layout_audience_list layout: a TopPanelAudienceLayout root, also exposed
 * as containerAudienceList, with an amount text view, a close ImageView, a LinearLayout and a
 * UserListRecyclerView. inflate builds the tree and delegates to bind. bind resolves the four
 * children by id and the container by casting the root, and only then creates the binding. Any
 * absent child ends in a NullPointerException naming it.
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

import com.dalravik.toppanel.ui.view.TopPanelAudienceLayout;
import com.live.toppanel.widget.UserListRecyclerView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludePartyLayoutAudienceListBinding implements ViewBinding {
  @NonNull
  private final TopPanelAudienceLayout rootView;

  @NonNull
  public final MicoTextView amount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TopPanelAudienceLayout containerAudienceList;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final UserListRecyclerView userList;

  private IncludePartyLayoutAudienceListBinding(@NonNull TopPanelAudienceLayout rootView,
      @NonNull MicoTextView amount, @NonNull ImageView close,
      @NonNull TopPanelAudienceLayout containerAudienceList, @NonNull LinearLayout llAmount,
      @NonNull UserListRecyclerView userList) {
    this.rootView = rootView;
    this.amount = amount;
    this.close = close;
    this.containerAudienceList = containerAudienceList;
    this.llAmount = llAmount;
    this.userList = userList;
  }

  @Override
  @NonNull
  public TopPanelAudienceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePartyLayoutAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePartyLayoutAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its root. addView attaches
    // it only on request, and parent must then be non-null.
    View root = inflater.inflate(LayoutIdRes.include_party_layout_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePartyLayoutAudienceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amount, close, ll_amount, user_list. Each sets id first, so after a
    // break id is the first missing view; for example, it is ll_amount when amount and close were
    // found.
    missingId: {
      id = IdRes.amount;
      MicoTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = IdRes.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The container is the root itself and needs no lookup. Because the cast sits between
      // lookups, a root of another type throws ClassCastException only after amount and close were
      // found.
      TopPanelAudienceLayout containerAudienceList = (TopPanelAudienceLayout) rootView;

      id = IdRes.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = IdRes.user_list;
      UserListRecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      return new IncludePartyLayoutAudienceListBinding((TopPanelAudienceLayout) rootView, amount, close,
          containerAudienceList, llAmount, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
