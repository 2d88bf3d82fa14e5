/*
 * Binds the recommended-user info block, a RelativeLayout holding a portrait, name, gender, level
 * and user-type images, a tip, and follower label and count text views. inflate creates it from
 * layout_recommend_user_infor and passes the root to bind. bind resolves all ten children in a
 * fixed order and throws on the first one absent. The same bind is applied to a view embedded in
 * another layout by LayoutItemRecommendUsersBinding, which exposes the result as a nested binding.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.zalmerio.android.R;
import com.live.level.widget.LiveLevelImageView;

public final class LayoutRecommendUserInforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final LiveLevelImageView imgLevel;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final LinearLayout nameGender;

  @NonNull
  public final TextView tvRecommendFollowers;

  @NonNull
  public final TextView tvRecommendFollowersCounts;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final MicoImageView userPortrait;

  private LayoutRecommendUserInforBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGender, @NonNull LiveLevelImageView imgLevel,
      @NonNull ImageView imgUserType, @NonNull RelativeLayout infoContainer,
      @NonNull LinearLayout nameGender, @NonNull TextView tvRecommendFollowers,
      @NonNull TextView tvRecommendFollowersCounts, @NonNull TextView txtTip,
      @NonNull TextView txtUsername, @NonNull MicoImageView userPortrait) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.imgLevel = imgLevel;
    this.imgUserType = imgUserType;
    this.infoContainer = infoContainer;
    this.nameGender = nameGender;
    this.tvRecommendFollowers = tvRecommendFollowers;
    this.tvRecommendFollowersCounts = tvRecommendFollowersCounts;
    this.txtTip = txtTip;
    this.txtUsername = txtUsername;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendUserInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendUserInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added to parent only when attachToParent is true,
    // and otherwise attaching is left to the caller.
    View root = inflater.inflate(R.layout.layout_recommend_user_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendUserInforBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run top to bottom, and each reassigns id before searching, so a break always
    // leaves id pointing at the view that failed. For example, if img_level is missing, img_gender
    // is found first, id becomes R.id.img_level, and the error names it.
    missingId: {
      id = R.id.img_gender;
      ImageView imgGender = rootView.findViewById(id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_level;
      LiveLevelImageView imgLevel = rootView.findViewById(id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_user_type;
      ImageView imgUserType = rootView.findViewById(id);
      if (imgUserType == null) {
        break missingId;
      }

      id = R.id.info_container;
      // infoContainer and nameGender are container views, and findViewById searches the whole
      // subtree under rootView. These containers and any views inside them therefore resolve at
      // any depth.
      RelativeLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.name_gender;
      LinearLayout nameGender = rootView.findViewById(id);
      if (nameGender == null) {
        break missingId;
      }

      id = R.id.tv_recommend_followers;
      TextView tvRecommendFollowers = rootView.findViewById(id);
      if (tvRecommendFollowers == null) {
        break missingId;
      }

      id = R.id.tv_recommend_followers_counts;
      TextView tvRecommendFollowersCounts = rootView.findViewById(id);
      if (tvRecommendFollowersCounts == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      MicoImageView userPortrait = rootView.findViewById(id);
      if (userPortrait == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new LayoutRecommendUserInforBinding((RelativeLayout) rootView, imgGender, imgLevel,
          imgUserType, infoContainer, nameGender, tvRecommendFollowers, tvRecommendFollowersCounts,
          txtTip, txtUsername, userPortrait);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // com.zalmerio.android:id/txt_tip, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
