/*
 * Binds a recommended-user list item: a follow-added icon plus an embedded user-info block whose
 * own binding is created by LayoutRecommendUserInforBinding.bind. bind first performs the item's
 * two direct lookups, then delegates the embedded container. The item thus exposes a nested
 * binding rather than the container's raw views.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;

public final class LayoutItemRecommendUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFollowAdded;

  @NonNull
  public final LayoutRecommendUserInforBinding userInfoContainer;

  private LayoutItemRecommendUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFollowAdded, @NonNull LayoutRecommendUserInforBinding userInfoContainer) {
    this.rootView = rootView;
    this.ivFollowAdded = ivFollowAdded;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_follow_added;
      ImageView ivFollowAdded = rootView.findViewById(id);
      if (ivFollowAdded == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      // The container is fetched as a plain View because the nested bind checks its concrete type
      // by casting it to RelativeLayout.
      View userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate unchanged. A missing inner view such as
      // txt_username is therefore reported with its own id, not user_info_container.
      LayoutRecommendUserInforBinding binduserInfoContainer = LayoutRecommendUserInforBinding.bind(userInfoContainer);

      return new LayoutItemRecommendUsersBinding((RelativeLayout) rootView, ivFollowAdded,
          binduserInfoContainer);
    }
    // Only the two outer lookups reach this path, so id is either iv_follow_added or
    // user_info_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
