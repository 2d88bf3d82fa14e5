/*
 * Shows the purchasable products for one payment type and forwards purchases to
 * WealthProductPresenter. The pay type comes from the launching intent and is handed to the
 * presenter in initData. It also selects the toolbar title and note, and decides whether a new
 * intent restarts the screen. The presenter calls back through the view interfaces to fill the
 * three-column product grid and the optional bonus card, toggle the loading and no-network views,
 * and show toasts, alerts and a progress dialog. One Handler schedules both the delayed progress
 * hide and the timed-dialog dismissal, and onDestroy clears it so neither runs after teardown.
 */
package com.zalmerio.android.ui.wealth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.GoogleProductModel;
import com.zalmerio.android.data.model.pay.ProductModel;
import com.zalmerio.android.data.network.response.pay.MolProportionResponse;
import com.zalmerio.android.function.analytics.PayTracker;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.wealth.view.WealthBonusView;
import com.zalmerio.android.ui.wealth.view.WealthLoadingView;
import com.zalmerio.android.ui.wealth.view.WealthNetworkView;
import com.zalmerio.android.ui.wealth.view.WealthProductView;
import com.zalmerio.android.ui.wealth.adapter.WealthProductAdapter;
import com.zalmerio.android.ui.wealth.presenter.WealthProductPresenter;
import com.zalmerio.android.ui.wealth.util.PaymentConfigHelper;
import com.zalmerio.android.ui.widget.ConfirmDialog;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.ui.widget.SpacingItemDecoration;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

@NBSInstrumented public class WealthProductActivity extends BaseActivity
    implements WealthProductView, WealthBonusView, WealthLoadingView, WealthNetworkView,TraceFieldInterface {

  @Inject DataManager dataManager;
  @Inject WealthProductPresenter presenter;

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.cv_bonus_head) CardView mBonusHeadCv;
  @BindView(R.id.tv_bonus_rubies) TextView mBonusRubiesTv;
  @BindView(R.id.tv_bonus_bonus) TextView mBonusBonusTv;
  @BindView(R.id.tv_bonus_price) TextView mBonusPriceTv;
  @BindView(R.id.rv_wealth_product) RecyclerView mProductRv;
  @BindView(R.id.kitty_loading_view) KittyLoadingView mLoadingView;
  @BindView(R.id.error_network_view) NoNetworkView mNoNetworkView;
  @BindView(R.id.tv_wealth_product_note) TextView mNoteTv;

  @Inject WealthProductAdapter adapter;
  /**
   * Created in initData rather than injected; it is used only to record bonus and product clicks.
   */
  PayTracker payHelper;

  protected RecyclerView.LayoutManager layoutManager;
  private ProgressDialog progressDialog;
  /**
   * Main-thread handler shared by hideProgress and showTimedDialog; onDestroy removes every
   * callback it holds.
   */
  private Handler handler = new Handler();
  /**
   * Tags only the delayed hide runnable, so showProgress can cancel that one without touching the
   * timed-dialog dismissal.
   */
  private final Object hideProgressToken = new Object();
  private ConfirmDialog timedDialog;
  /**
   * A value of -1 means the intent carried no pay type; initData then finishes the activity.
   */
  private int payType;
  /**
   * Holds the bonus product last passed to showBonus. It stays null until then, which makes
   * onBonusClick a no-op.
   */
  private GoogleProductModel googleProduct;

  /**
   * initData and onNewIntent read the pay-type extra back under the same key.
   */
  public static Intent createIntent(Context context, int payType, boolean isFullscreen) {
    return new Intent(context, WealthProductActivity.class)
            .putExtra("EXTRA_PAY_TYPE", payType)
            .putExtra("fullscreen", isFullscreen);
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    // Passing null removes every pending runnable, both the delayed progress hide and the
    // timed-dialog dismissal, so neither touches a destroyed window.
    handler.removeCallbacksAndMessages(null);
    if (timedDialog != null && timedDialog.isShowing()) {
      timedDialog.dismiss();
    }
    timedDialog = null;
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * 调用支付 | 在这里处理支付结果
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request codes 5 and 6 reach the presenter; any other result stops at the superclass.
    if (requestCode == 5
        || requestCode == 6) {
      presenter.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_wealth_product;
  }

  @Override public void initData() {
    payHelper = new PayTracker();
    // If the deep link matches, this starts the launcher and calls finish. finish does not stop
    // this method, so the pay type is still read and presenter.init still runs.
    handleDeepLink();
    payType = getIntent() != null ? getIntent().getIntExtra("EXTRA_PAY_TYPE", -1)
        : -1;
    presenter.init(this, this, payType);
    // The presenter is initialised before finishing, so it has already seen payType -1 by the time
    // the activity closes.
    if (payType == -1) finish();
  }

  @Override public void initViews() {
    setupToolbar(mToolbar);
    initTitle();
    initRecyclerView();
  }

  @Override protected void loadData() {
    loadProducts();
  }

  @Override public void injectDependencies() {
    getActivityComponent().inject(this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    int payType = intent != null ? intent.getIntExtra("EXTRA_PAY_TYPE", -1) : -1;
    // With the same pay type, the running screen is kept unchanged. With a different one, for
    // example 3 while showing 1, this instance finishes and a fresh one starts with 3 and the
    // current fullscreen flag.
    if (payType != -1) {
      if (this.payType != payType) {
        finish();
        startActivity(createIntent(this, payType, isFullscreen));
      }
    } else {
      // no pay type: hand the intent to the presenter as a payment result
      presenter.onActivityResult(0, 0, intent);
    }
  }

  @OnClick({ R.id.cv_bonus_head, R.id.tv_bonus_price }) public void onBonusClick(View view) {
    // Both the bonus card and its price label route here. isFastClick filters rapid repeats, and a
    // null googleProduct means no bonus was ever shown.
    if (isFastClick() || googleProduct == null) return;
    presenter.buyProduct(this, googleProduct);
    payHelper.trackBonusClick(this);
  }

  @Override public void showMessage(String text) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show();
  }

  @Override public void showAlertDialog(int textId) {
    String content = getResources().getString(textId);
    DialogUtils.createAlertDialog(this, null, content, getString(R.string.global_confirm), null, -1).show();
  }

  @Override public void showMolProportion(MolProportionResponse proportion) {

  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override public void showProgress(int textId) {
    // This must come before the show logic; otherwise a hide posted just earlier would dismiss the
    // dialog this call is about to display.
    handler.removeCallbacksAndMessages(hideProgressToken);
    // The dialog is created lazily and reused, so later calls only replace its message.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }
    progressDialog.setMessage(getResources().getString(textId));
    progressDialog.setCancelable(false);
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  @Override public void hideProgress() {
    // Hiding is delayed by 500 ms. A showProgress call inside that window reuses the same dialog,
    // and that call cancels this pending runnable.
    handler.postAtTime(new Runnable() {
      @Override public void run() {
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
      }
    }, hideProgressToken, SystemClock.uptimeMillis() + 500);
  }

  @Override public void showTimedDialog(int textId, int delay) {
    String content = getResources().getString(textId);
    final ConfirmDialog dialog =
        DialogUtils.createTipDialog(this, null, content, null, null, null, null, delay);
    dialog.show();
    // Only the most recent timed dialog is kept for onDestroy to dismiss.
    timedDialog = dialog;
    // Auto-dismiss is fixed at 2000 ms. The delay argument is only passed to createTipDialog and
    // does not change this timer.
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
      }
    }, 2000);
  }

  @Override public void showBonus(GoogleProductModel bonusProduct) {
    googleProduct = bonusProduct;
    // The main number excludes the reward: with getDiamond 120 and getReward 20, the rubies label
    // shows 100 and the bonus label shows +20.
    mBonusRubiesTv.setText(String.valueOf(bonusProduct.getDiamond() - bonusProduct.getReward()));
    mBonusBonusTv.setText("+" + bonusProduct.getReward());
    mBonusPriceTv.setText(String.valueOf(bonusProduct.getPrice()));
    mBonusHeadCv.setVisibility(View.VISIBLE);
  }

  @Override public void showProducts(ArrayList<? extends ProductModel> products) {
    // The raw cast drops the wildcard so the list can be passed to setData; the note becomes
    // visible once products arrive.
    adapter.setData((ArrayList) products);
    mNoteTv.setVisibility(View.VISIBLE);
  }

  @Override public void showEmptyProducts() {

  }

  @Override public void showNoNetwork() {
    mNoNetworkView.setVisibility(View.VISIBLE);
  }

  @Override public void showAccountDisabled() {
    Toast.makeText(this, R.string.login_account_disable, Toast.LENGTH_SHORT).show();
  }

  @Override public void showLoading() {
    mLoadingView.setVisibility(View.VISIBLE);
    mNoNetworkView.setVisibility(View.GONE);
  }

  @Override public void hideLoading() {
    mLoadingView.setVisibility(View.GONE);
  }

  @Override public void updateBalance(int newBalance) {
    // Hides the bonus card only if one was shown; googleProduct itself is kept.
    if (googleProduct != null) mBonusHeadCv.setVisibility(View.GONE);
    balance = String.valueOf(newBalance);
  }

  private void initTitle() {
    String title = "";
    // Pay types 1 to 4 each pick a string resource; any other value leaves the title empty, so the
    // toolbar title is not set.
    if (payType == 1) {
      title = getResources().getString(R.string.pay_line);
    } else if (payType == 2) {
      title = getResources().getString(R.string.pay_mol_sms);
    } else if (payType == 3) {
      title = getResources().getString(R.string.pay_google);
    } else if (payType == 4) {
      title = getResources().getString(R.string.pay_paypal);
    }
    if (!TextUtils.isEmpty(title)) setToolbarTitle(title);
  }

  private void initRecyclerView() {
    // Pay type 2 skips the payment-note helper, but the note still becomes visible in
    // showProducts.
    if (payType != 2) {
      PaymentConfigHelper.showPaymentNote(this, mNoteTv);
    }

    // Three columns, matching the column count given to SpacingItemDecoration with 16 dp spacing.
    layoutManager = new GridLayoutManager(this, 3);
    mProductRv.setLayoutManager(layoutManager);
    mProductRv.setHasFixedSize(true);
    mProductRv.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(16),
        3, true));
    mProductRv.setAdapter(adapter);
    RecyclerItemClickHelper.addTo(mProductRv)
        .setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
          @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            if (isFastClick()) return;
            presenter.buyProduct(WealthProductActivity.this, adapter.getItem(position));
            // Product clicks are tracked only for pay type 3, while the purchase itself is made
            // for every type.
            if (payType == 3) {
              payHelper.trackProductClick(WealthProductActivity.this, position);
            }
          }
        });

    mNoNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
      @Override public void onRetry() {
        // Reloads only when a network is available; otherwise it shows a toast and leaves the
        // no-network view visible.
        if (NetworkUtils.isNetworkAvailable(WealthProductActivity.this)) {
          loadProducts();
        } else {
          Toast.makeText(WealthProductActivity.this, R.string.global_network_error,
              Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  private void loadProducts() {
    presenter.loadProducts(this);
  }

  private void handleDeepLink() {
    // A data URI starting with the line-pay prefix checked here sends the user to the launcher
    // instead of this screen.
    if (getIntent() != null && !TextUtils.isEmpty(getIntent().getDataString())
        && getIntent().getDataString().startsWith("kitty://com.zalmerio.pay/line")) {
      startActivity(LauncherActivity.createIntent(this));
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The remaining lifecycle overrides only report the class name to the NBS tracing and
    // app-state monitors around the superclass call.
    NBSTraceEngine.startTracing(getClass().getName());
  }

  @Override
  public void onPostCreate(Bundle bundle) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(bundle);
  }

  @Override
  public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
