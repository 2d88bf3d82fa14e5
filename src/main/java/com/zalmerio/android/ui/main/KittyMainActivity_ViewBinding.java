/*
 * Connects KittyMainActivity's annotated fields to views found under a given root view. It also
 * wires the agreement view's click to onViewClick through a debouncing listener. The constructor
 * fills every field, and unbind reverses that once; a second unbind throws IllegalStateException.
 */
package com.zalmerio.android.ui.main;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmerio.android.R;

import widget.ui.tabbar.TabBarLinearLayout;

public class KittyMainActivity_ViewBinding implements Unbinder {
  private KittyMainActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View agreementView;

  @UiThread
  public KittyMainActivity_ViewBinding(final KittyMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.tabBarLayout = Utils.findRequiredViewAsType(source, R.id.id_main_tabbar, "field 'tabBarLayout'", TabBarLinearLayout.class);
    target.tabHomeAnimView = Utils.findRequiredViewAsType(source, R.id.id_tab_home_anim_view, "field 'tabHomeAnimView'", LottieAnimationView.class);
    target.tabDiscoverAnimView = Utils.findRequiredViewAsType(source, R.id.id_tab_discover_anim_view, "field 'tabDiscoverAnimView'", LottieAnimationView.class);
    target.tabFeedAnimView = Utils.findRequiredViewAsType(source, R.id.id_tab_messages_anim_view, "field 'tabFeedAnimView'", LottieAnimationView.class);
    target.tabMeAnimView = Utils.findRequiredViewAsType(source, R.id.id_tab_explore_anim_view, "field 'tabMeAnimView'", LottieAnimationView.class);
    target.returnToTopTipsVS = Utils.findRequiredViewAsType(source, R.id.view_main_return_to_top_tips, "field 'returnToTopTipsVS'", ViewStub.class);
    target.meTabTipsView = Utils.findRequiredView(source, R.id.tab_id_explore_tips_view, "field 'meTabTipsView'");
    target.feedTabTipsView = Utils.findRequiredView(source, R.id.tab_id_messages_tips_view, "field 'feedTabTipsView'");
    view = Utils.findRequiredView(source, R.id.id_live_agreement_view, "method 'onViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KittyMainActivity target = this.target;
    // Nulling target first makes unbind one-shot: the next call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBarLayout = null;
    target.tabHomeAnimView = null;
    target.tabDiscoverAnimView = null;
    target.tabFeedAnimView = null;
    target.tabMeAnimView = null;
    target.returnToTopTipsVS = null;
    target.meTabTipsView = null;
    target.feedTabTipsView = null;

    // Removing the listener drops the anonymous listener that holds the activity.
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
