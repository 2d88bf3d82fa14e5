/*
 * Shows the About screen: the version name, links to the terms and policy pages, feedback, social
 * pages, a rate entry, and hidden behaviour driven by tap counters and a time window. initData
 * must run before initView and afterInit, because both read state it sets: the user, the prefs and
 * the highlight flag. Results from the presenter come back through the AboutUsView methods, and
 * the hidden switches write their state back to the account prefs. The onCreate, onPostCreate,
 * onPostResume, onStart and onStop overrides also report this class name to the tracing library
 * around the normal super calls.
 */
package com.zalmerio.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.AppUpdater;
import com.zalmerio.android.base.util.TimeUtils;
import com.zalmerio.android.util.FeedbackLauncher;
import com.zalmerio.android.util.RxViewClicks;
import com.zalmerio.android.util.ShareIntentUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.browser.BrowserActivity;
import com.zalmerio.android.ui.setting.view.AboutUsView;
import com.zalmerio.android.ui.setting.presenter.AboutUsPresenter;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class AboutUsActivity extends BaseActivity implements AboutUsView, TraceFieldInterface {

  @Inject AboutUsPresenter presenter;
  @Inject DataManager dataManager;
  AccountDataManager prefs;

  @BindView(R.id.tv_about_version_num) TextView mVersionNumTv;
  @BindView(R.id.tv_about_version) TextView mVersionTv;
  @BindView(R.id.tv_about_copyright) TextView mAboutUsTv;
  @BindView(R.id.rl_about_rate) RelativeLayout rateContainerLayout;
  @BindView(R.id.layout_version) LinearLayout mVersionLayout;
  @BindView(R.id.rl_about_check_network) RelativeLayout mNetworkContainer;
  @BindView(R.id.toolbar) Toolbar mToolbar;

  private boolean isHighlighted;
  private UserModel user;
  /**
   * threshold, startTime and endTime are read from prefs once, in loadTimeWindow, and are not
   * refreshed while the screen is open.
   */
  private int threshold;
  private int startTime;
  private int endTime;
  private boolean inTimeWindow = false;
  /**
   * Both counters start at 10, a multiple of ten, so the first trigger comes on the tenth tap,
   * when the count reaches 20.
   */
  private int aboutUsClickCount = 10;
  private int logoClickCount = 10;
  private Subscription subscription;

  public static Intent createIntent(Context context) {
    return new Intent(context, AboutUsActivity.class);
  }

  @Override
  protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    // The version is reloaded on every start, not only when the activity is created.
    presenter.loadVersion(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaching stops the presenter from calling back into a destroyed view, and unsubscribing
    // releases the version-row click stream set up in afterInit.
    presenter.detachView();
    if (!subscription.isUnsubscribed()) subscription.unsubscribe();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_about_us;
  }

  @Override public void initPresenter() {
    getActivityComponent().inject(this);
    presenter.attachView(this);
  }

  @Override protected void initData() {
    user = dataManager.getCurrentUser();
    prefs = dataManager.getAccountDataManager();
    isHighlighted = prefs.isHighlightEnabled();
    loadTimeWindow();

    // The rate row is only ever made visible here, so at level 4 or below it keeps whatever
    // visibility the layout gives it.
    if (user.getLevel() >= 5) {
      rateContainerLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void initView() {
    setupToolbar(mToolbar);

    // Restores the saved highlight state read in initData, so a toggle made on an earlier visit
    // still shows.
    if (isHighlighted) {
      mAboutUsTv.setTextColor(Color.RED);
    } else {
      mAboutUsTv.setTextColor(getResources().getColor(R.color.userhome_me_desc));
    }
  }

  @Override protected void afterInit() {
    // One tap on the version row opens the support link, eight or more hand the user to the presenter.
    // Subscribed on the calling (main) thread: the subscription sets the row's click listener.
    subscription = RxViewClicks.getInstance()
        .clicks(mVersionLayout)
        .subscribeOn(Schedulers.immediate())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(count -> {
          // Worked through: a count of 1 calls openSupportLink, counts 2 to 7 do nothing, and
          // every count from 8 upward calls the presenter again.
          int clicks = (Integer) count;
          if (1 == clicks) {
            openSupportLink();
          } else if (8 <= clicks) {
            // The user comes from dataManager in initData and may be null, in which case the
            // long-tap path does nothing.
            if (user != null) {
              presenter.onVersionClicked(user);
            }
          }
        });
  }

  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override public void showError(final String message) {

  }

  @Override public void showVersion(final String versionName) {
    mVersionNumTv.setText(versionName);
  }

  // Every tenth tap on the logo reveals the network check entry.
  @OnClick(R.id.iv_about_us_logo)
  public void logoShowNetwork(View view) {
    logoClickCount++;
    // With the count starting at 10, taps one to nine give 11 to 19 and the tenth gives 20, which
    // reveals the row; the row is never hidden again here.
    if (logoClickCount % 10 == 0) {
      mNetworkContainer.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.rl_about_service)
  public void aboutService(View view) {
    startActivity(BrowserActivity.createIntent(this, R.string.settings_terms_service, "http://app.example/privacy/terms.html"));
    AnalyticsTracker.trackTermsOfService(this);
  }

  @OnClick(R.id.rl_about_prolicy)
  public void aboutPolicy(View view) {
    startActivity(BrowserActivity.createIntent(this, R.string.settings_privacy_policy, "http://app.example/privacy/privacy.html"));
    AnalyticsTracker.trackPrivacyPolicy(this);
  }

  @OnClick(R.id.rl_about_check_network)
  public void checkNetwork(View view) {
    startActivity(NetworkDiagnosticActivity.createIntent(this));
    // Opens the diagnosis screen, the only entry point shown for it, which stays hidden until the
    // logo has been tapped ten times.
    AnalyticsTracker.trackPrivacyPolicy(this);
  }

  @OnClick(R.id.rl_about_feedback)
  public void aboutFeedback(View view) {
    // The user is read fresh from dataManager at tap time rather than from the field cached in
    // initData.
    FeedbackLauncher.sendFeedback(this, dataManager.getCurrentUser());
    AnalyticsTracker.trackFeedback(this);
  }

  // Every tenth tap toggles the highlighted copyright text.
  @OnClick(R.id.tv_about_copyright)
  public void aboutUs (View view) {
    aboutUsClickCount++;
    // The tenth tap flips the state and then later taps count up again from there; saving to prefs
    // lets the next visit restore the color through initData and initView, and the presenter is
    // told as well.
    if (aboutUsClickCount % 10 == 0) {
      if (isHighlighted) {
        isHighlighted = false;
        mAboutUsTv.setTextColor(getResources().getColor(R.color.userhome_me_desc));
      } else {
        isHighlighted = true;
        mAboutUsTv.setTextColor(Color.RED);
      }
      prefs.setHighlightEnabled(isHighlighted);
      presenter.setHighlighted(isHighlighted);

    }
  }

  @OnClick(R.id.rl_about_rate)
  public void aboutRate(View view) {
    AppUpdater.openUrl(this, "https://play.google.com/store/apps/details?id=com.example.app");
    AnalyticsTracker.trackRate(this);
  }

  @OnClick(R.id.iv_about_facebook)
  public void toFacebook(View view) {
    String country = dataManager.getCurrentUser().getCountry();
    // Country codes TH and ID get their own pages and any other value, null included, takes the
    // last branch; each branch passes an app URI first and a web URL second.
    if ("TH".equals(country)) {
      ShareIntentUtils.openUriWithFallback(this, "fb://page/100000000000001", "https://www.facebook.com/exampleapp.th/");
    } else if ("ID".equals(country)) {
      ShareIntentUtils.openUriWithFallback(this, "fb://page/100000000000002", "https://www.facebook.com/exampleapp.id");
    } else {
      ShareIntentUtils.openUriWithFallback(this, "fb://page/100000000000003", "https://www.facebook.com/exampleapp.global/");
    }
    AnalyticsTracker.trackFacebook(this);
  }

  @OnClick(R.id.iv_about_instagram)
  public void toInstagram(View view) {
    ShareIntentUtils.openUriWithFallback(this, "instagram://user?username=exampleapp_th", "https://www.instagram.com/exampleapp_th/");
    AnalyticsTracker.trackInstagram(this);
  }

  private void openSupportLink() {
    // Outside the window, or when the threshold check failed, a single tap on the version row does
    // nothing.
    if (inTimeWindow) {
      AppUpdater.openUrl(this, prefs.getUpdateUrl());
    }
  }

  // Compares the current time, as an HHmm number, against the configured window.
  private void loadTimeWindow() {
    threshold = prefs.getThreshold();
    startTime = prefs.getStartTime();
    endTime = prefs.getEndTime();
    String content = TimeUtils.formatTime(System.currentTimeMillis());
    // Colons are stripped and the rest parsed as a number: a formatted time such as "14:05"
    // becomes 1405, so startTime and endTime must use the same digit form.
    int currentTime = Integer.valueOf(content.replace(":", "")).intValue();
    // Both bounds are inclusive: with start 900 and end 1800, a time of 1800 still counts. The
    // flag is never reset, so it holds for the life of this activity instance.
    if (threshold > 55) {
      if (currentTime >= startTime && currentTime <= endTime) {
        inTimeWindow = true;
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NBSTraceEngine.startTracing(this.getClass().getName());
  }

  @Override public void onPostCreate(final Bundle savedInstanceState) {
    NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
