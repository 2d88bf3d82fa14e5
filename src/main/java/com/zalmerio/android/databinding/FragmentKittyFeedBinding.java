package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;
import com.zalmerio.android.R;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;
import widget.ui.view.TipsHelperView;

/**
 * Binding for fragment_kitty_feed: the feed tabs and their pages, the notices button, the post
 * button and its tip, all required.
 */
public final class FragmentKittyFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final TitleActionView idBtnPubPost;

  @NonNull
  public final TextView btnPubPost;

  @NonNull
  public final TipsHelperView tipsHelperView;

  private FragmentKittyFeedBinding(@NonNull FrameLayout rootView, @NonNull LibxTabLayout idTabLayout,
      @NonNull LibxViewPager idViewPager, @NonNull TitleActionView idBtnPubPost,
      @NonNull TextView btnPubPost, @NonNull TipsHelperView tipsHelperView) {
    this.rootView = rootView;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.idBtnPubPost = idBtnPubPost;
    this.btnPubPost = btnPubPost;
    this.tipsHelperView = tipsHelperView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKittyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKittyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kitty_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKittyFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }
      id = R.id.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }
      id = R.id.id_btn_pub_post;
      TitleActionView idBtnPubPost = rootView.findViewById(id);
      if (idBtnPubPost == null) {
        break missingId;
      }
      id = R.id.btn_pub_post;
      TextView btnPubPost = rootView.findViewById(id);
      if (btnPubPost == null) {
        break missingId;
      }
      id = R.id.tips_helper_view;
      TipsHelperView tipsHelperView = rootView.findViewById(id);
      if (tipsHelperView == null) {
        break missingId;
      }
      return new FragmentKittyFeedBinding((FrameLayout) rootView, idTabLayout, idViewPager,
          idBtnPubPost, btnPubPost, tipsHelperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
