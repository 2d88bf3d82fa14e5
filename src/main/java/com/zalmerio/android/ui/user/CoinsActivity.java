/*
 * Shows a user's total and received coin counts, taken first from two string extras and then
 * refreshed by the presenter, and links out to the exchange, withdraw and records screens.
 * initInjection injects and attaches the presenter, and onDestroy detaches it. loadData asks the
 * presenter for the balance, which comes back through showBalance. That method also rewrites the
 * total extra, so readExtras, which runs on every resume, keeps showing the loaded figure. The
 * other lifecycle overrides report the screen to the NBS tracing agent around the platform calls.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.presenter.CoinsPresenter;
import com.zalmerio.android.ui.user.view.CoinsView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import javax.inject.Inject;

@NBSInstrumented
public class CoinsActivity extends BaseActivity implements CoinsView, TraceFieldInterface {
    /**
     * Extra keys shared by newIntent, readExtras and showBalance. Both values travel as strings,
     * not numbers, so callers pass already formatted text.
     */
    private static String totalCoinsKey = "TOTAL_COINS";
    private static String receiveCoinsKey = "RECEIVE_COINS";
    @BindView(R.id.tv_total_coins_number) TextView mCoinsTotal;
    @BindView(R.id.tv_recieve_coins_number) TextView mCoinsReceive;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @Inject CoinsPresenter presenter;
    /**
     * Callers pass the received count before the total, the reverse of the order in which the
     * extras are written below.
     */
    public static Intent newIntent(Context context, String receiveCoins, String totalCoins) {
        Intent intent = new Intent(context, CoinsActivity.class);
        intent.putExtra(totalCoinsKey, totalCoins);
        intent.putExtra(receiveCoinsKey, receiveCoins);
        return intent;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page is tracked again each time the screen returns and the
        // extras, with the total last loaded, are written back to the fields.
        readExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_coins, menu);
        // Returning true makes the inflated menu, with its records item, visible in the toolbar.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_records:
                startActivity(RecordsActivity.newIntent(this));
                break;
        }
        // Both handled cases fall through to super, so the base class still sees the selected item
        // after finish or the records screen starts.
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_coins;
    }

    @Override public void initInjection() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }
    @Override
    public void readExtras() {
        // Tracking comes before the intent check, so the page is reported on every call even when
        // there is no intent.
        AnalyticsTracker.trackCoinsPage(this);
        if (getIntent() != null) {
            String totalCoins = getIntent().getExtras().getString(totalCoinsKey);
            String receiveCoin = getIntent().getExtras().getString(receiveCoinsKey);
            // Both fields are written when either value is non-empty. For example, a total of
            // "120" with an empty received value sets the total to 120 and blanks the received
            // count. When both are empty, the layout's current text stays.
            if (!TextUtils.isEmpty(totalCoins) || !TextUtils.isEmpty(receiveCoin)) {
                mCoinsTotal.setText(totalCoins);
                mCoinsReceive.setText(receiveCoin);
            }
        }
    }

    @Override protected void initViews() {
        setupToolbar(mToolbar);
    }

    @Override protected void loadData() {
        presenter.loadBalance();
    }

    @OnClick(R.id.btn_my_coins_exchange)
    public void gotoExchange() {
        CharSequence coins = mCoinsTotal.getText();
        // Passes the total as currently displayed, so after showBalance it carries the loaded
        // balance rather than the extra. A null text becomes an empty string.
        startActivity(ExchangeActivity.newIntent(this, coins != null ? coins.toString() : ""));
    }

    @OnClick(R.id.btn_my_coins_withdraw)
    public void gotoWithDraw() {
        startActivity(WithdrawActivity.newIntent(this));
    }

    @Override public Context getViewContext() {
        return this;
    }

    @Override public void showMessage(String message) {

    }

    /**
     * Only the total is refreshed. The received count keeps the extra, and a null model leaves the
     * text unchanged. The total extra takes the loaded value, so the next resume shows it again.
     */
    @Override public void showBalance(BalanceModel model) {
        if (model != null) {
            mCoinsTotal.setText(String.valueOf(model.getCoin()));
            getIntent().putExtra(totalCoinsKey, String.valueOf(model.getCoin()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate returns, while the post-create, post-resume,
        // start and stop hooks below report before calling super.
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
