/*
 * Lets the user trade coins for products shown in a three-column grid. ExchangePresenter does the
 * work: loadProducts fills the grid, loadBalance runs on every resume to refresh the coin count,
 * and exchangeProduct runs after the user confirms a tapped product. The presenter reports back
 * through the ExchangeView methods, which drive a progress bar, a no-network view, a reused
 * progress dialog and short tip dialogs. A shared Handler times the dialog dismissals and is
 * emptied in onDestroy. The trace engine calls in the lifecycle methods only record events.
 */
package com.zalmerio.android.ui.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.data.model.pay.ExchangeProductModel;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.adapter.ExchangeAdapter;
import com.zalmerio.android.ui.user.presenter.ExchangePresenter;
import com.zalmerio.android.ui.user.view.ExchangeView;
import com.zalmerio.android.ui.user.widget.ExGridLayoutManager;
import com.zalmerio.android.ui.widget.ConfirmDialog;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.ui.widget.SpacingItemDecoration;
import com.zalmerio.android.util.DialogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class ExchangeActivity extends BaseActivity implements ExchangeView, TraceFieldInterface {

    @Inject
    ExchangePresenter exchangePresenter;
    @Inject
    ExchangeAdapter exchangeAdapter;
    @Inject
    DataManager dataManager;

    @BindView(R.id.tv_exchange_coins_count)
    TextView mCoinsCountTv;
    @BindView(R.id.rv_exchange)
    RecyclerView mExchangeRv;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.error_network_view)
    NoNetworkView mNoNetworkView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Posts the delayed dismissals of the tip and progress dialogs; onDestroy drops any that are
     * still pending.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    /**
     * The last tip dialog shown, kept so onDestroy can dismiss it if its 2000 ms timer has not yet
     * run.
     */
    private ConfirmDialog tipDialog;

    /**
     * Extra key under which newIntent stores the coin text that initData shows before the balance
     * loads.
     */
    private static String EXTRA_COINS = "EXTRA_DATA_COINS";

    public static Intent newIntent(Context context, String coins) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra(EXTRA_COINS, coins);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the count that onBalanceLoaded writes replaces the value that
        // came with the intent.
        exchangePresenter.loadBalance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home finishes the activity, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress and tip dialogs are dismissed here so no window stays attached after the
        // activity is destroyed.
        exchangePresenter.detachView();
        // Clearing the handler stops the delayed dismiss runnables from running after teardown.
        handler.removeCallbacksAndMessages(null);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = null;
        // The progress dialog is set to null only when it was showing; a hidden one stays
        // referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {
        setThemeColor(getResources().getColor(R.color.exchange_primary));
        AnalyticsTracker.trackExchangePage(this);
        if (getIntent() != null) {
            String coins = getIntent().getExtras().getString(EXTRA_COINS);
            // An empty or absent coins extra leaves the text view with its layout value.
            if (!TextUtils.isEmpty(coins)) {
                mCoinsCountTv.setText(coins);
            }
        }
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        requestProducts();
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // Attached right after injection, because the presenter field is null before inject and
        // the later load calls need the view.
        exchangePresenter.attachView(this);
    }

    /**
     * Init
     */
    private void initRecyclerView() {
        // Three columns with 16 dp spacing; the decoration's third argument is true.
        layoutManager = new ExGridLayoutManager(this, 3);
        mExchangeRv.setLayoutManager(layoutManager);
        mExchangeRv.setHasFixedSize(true);
        mExchangeRv.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(16), 3, true));
        mExchangeRv.setAdapter(exchangeAdapter);
        RecyclerItemClickHelper.addTo(mExchangeRv).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View view) {
                // Taps that isDoubleClick flags are dropped, so one tap opens only one confirm
                // dialog.
                if (!isDoubleClick()) {
                    showExchangeConfirm(exchangeAdapter.getProduct(position));
                }
            }
        });


        mNoNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry requests products only when a network is reported; otherwise it only shows
                // a toast.
                if (NetworkUtils.isNetworkAvailable(ExchangeActivity.this)) {
                    requestProducts();
                } else
                    Toast.makeText(ExchangeActivity.this, R.string.global_network_error,
                            Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestProducts() {
        exchangePresenter.loadProducts(this);
    }

    private void showExchangeConfirm(final ExchangeProductModel product) {
        // The message includes the product's coin price. Only the confirm button has a listener,
        // and it starts the exchange for that product.
        DialogUtils.createConfirmDialog(this, null,
                getResources().
                        getString(R.string.exchange_confirm, String.valueOf(product.getCoin())),
                getResources().getString(R.string.global_confirm),
                getResources().getString(R.string.global_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exchangePresenter.exchangeProduct(ExchangeActivity.this, product);
                    }
                }, null, -1).show();
    }

    /**
     * View
     */
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessageDialog(int msg, int pgtype) {
        final ConfirmDialog dialog = DialogUtils.createTipDialog(this, null, getResources().getString(msg), null, null,
                null, null, pgtype);
        // A dim amount of 0 leaves the screen behind the tip undimmed.
        dialog.getWindow().setDimAmount(0.0f);
        dialog.show();
        tipDialog = dialog;
        // Auto-dismisses after 2000 ms; the check skips a dialog that is already closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        }, 2000);
    }

    @Override
    public void showLoading(int msg) {
        // One progress dialog is created when first needed and reused; later calls only change its
        // message and show it if it is hidden.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.getWindow().setDimAmount(0.0f);
        }
        progressDialog.setMessage(getResources().getString(msg));
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismissal is posted 300 ms later instead of happening at once, and the runnable checks
        // that the dialog is still showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 300);
    }

    @Override
    public void showErrorDialog(int msg) {
        // Shows an alert with the given string and a single confirm button that has no listener.
        DialogUtils.createAlertDialog(this, null, getResources().getString(msg), getString(R.string.global_confirm),
                null, -1).show();
    }

    @Override
    public void onBalanceLoaded(BalanceModel balanceModel) {
        // A null balance leaves the shown count unchanged.
        if (balanceModel != null)
            mCoinsCountTv.setText(String.valueOf(balanceModel.getCoin()));
    }

    @Override
    public void onBalanceLoadFailed() {

    }

    @Override
    public void showNoNetworkState() {
        // Shows the retry view and leaves the progress bar as it is.
        mNoNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressState() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Loading shows the bar and hides the no-network view.
        mNoNetworkView.setVisibility(View.GONE);
    }

    @Override
    public void showProducts(List<ExchangeProductModel> productList) {
        // Each result is passed to the adapter's addProducts; nothing is cleared here first.
        exchangeAdapter.addProducts(productList);
    }

    @Override
    public void hideProgressState() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateCoinsCount(int coinsCount) {
        mCoinsCountTv.setText(String.valueOf(coinsCount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate, keyed by the class name; the other hooks call the
        // engine before super.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
