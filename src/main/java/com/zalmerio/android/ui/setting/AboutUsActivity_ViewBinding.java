/*
 * Binds the About screen's seven view fields and nine click handlers to the inflated layout and
 * tears them down in unbind. Views that are both a field and a click target are found once with
 * findRequiredView and then cast, so a wrong view type fails with that field's name in the
 * message. Views that only take clicks get a listener and no field. Each clickable view is kept in
 * its own member so unbind can remove its listener after the target's fields are nulled.
 */
package com.zalmerio.android.ui.setting;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * One member for each clickable view. These are the only references unbind uses to detach
   * listeners, so each must be set in the constructor before unbind runs.
   */
  private View viewAboutRate;

  private View viewLogo;

  private View viewCheckNetwork;

  private View viewAboutUs;

  private View viewAboutService;

  private View viewAboutPolicy;

  private View viewAboutFeedback;

  private View viewFacebook;

  private View viewInstagram;

  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.tv_about_version_num, "field 'mVersionNumTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'mVersionTv'", TextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_about_copyright, "field 'mAboutUsTv' and method 'aboutUs'");
    target.mAboutUsTv = Utils.castView(view, R.id.tv_about_copyright, "field 'mAboutUsTv'", TextView.class);
    viewAboutUs = view;
    // Each listener is debouncing, so a double tap is delivered once; for aboutUs this means two
    // fast taps add only one to its counter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutUs(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_rate, "field 'rateContainerLayout' and method 'aboutRate'");
    target.rateContainerLayout = Utils.castView(view, R.id.rl_about_rate, "field 'rateContainerLayout'", RelativeLayout.class);
    viewAboutRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutRate(v);
      }
    });
    // No listener is set here, because the version row's clicks are taken by the activity's click
    // stream created in afterInit.
    target.mVersionLayout = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'mVersionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_about_check_network, "field 'mNetworkContainer' and method 'checkNetwork'");
    target.mNetworkContainer = Utils.castView(view, R.id.rl_about_check_network, "field 'mNetworkContainer'", RelativeLayout.class);
    viewCheckNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNetwork(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The logo is not a field on the target; only its listener is bound, and viewLogo keeps the
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_about_us_logo, "method 'logoShowNetwork'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoShowNetwork(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_service, "method 'aboutService'");
    viewAboutService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutService(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_prolicy, "method 'aboutPolicy'");
    viewAboutPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutPolicy(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_feedback, "method 'aboutFeedback'");
    viewAboutFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutFeedback(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about_facebook, "method 'toFacebook'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFacebook(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about_instagram, "method 'toInstagram'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInstagram(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds the target cleared and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersionNumTv = null;
    target.mVersionTv = null;
    target.mAboutUsTv = null;
    target.rateContainerLayout = null;
    target.mVersionLayout = null;
    target.mNetworkContainer = null;
    target.mToolbar = null;

    // The listeners are removed because each anonymous listener captures the target, and otherwise
    // the views would keep the activity reachable.
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewAboutRate.setOnClickListener(null);
    viewAboutRate = null;
    viewCheckNetwork.setOnClickListener(null);
    viewCheckNetwork = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewAboutService.setOnClickListener(null);
    viewAboutService = null;
    viewAboutPolicy.setOnClickListener(null);
    viewAboutPolicy = null;
    viewAboutFeedback.setOnClickListener(null);
    viewAboutFeedback = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;

    this.target = null;
  }
}
