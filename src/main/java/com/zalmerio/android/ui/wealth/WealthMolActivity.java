/*
 * Shows mobile payment options as cards, arranged and hidden per a stored payment config, and
 * passes card taps to a WealthPresenter. The presenter is created in initPresenter and starts
 * loading there. It is reached back through the WealthView methods that fill exchange-rate labels,
 * show progress, alerts and timed tips, and set the balance. One Handler runs the delayed dialog
 * dismissals, and onDestroy empties its queue and closes dialogs still open. The SMS card instead
 * opens WealthProductActivity for a result, and several lifecycle overrides also report to a
 * tracing library.
 */
package com.zalmerio.android.ui.wealth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.NumberFormatUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.MolProportionModel;
import com.zalmerio.android.data.model.pay.config.PaymentConfigModel;
import com.zalmerio.android.data.network.response.pay.MolProportionResponse;
import com.zalmerio.android.ui.wealth.view.WealthView;
import com.zalmerio.android.ui.wealth.presenter.WealthPresenter;
import com.zalmerio.android.ui.wealth.util.PaymentConfigHelper;
import com.zalmerio.android.ui.widget.ConfirmDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@NBSInstrumented
public class WealthMolActivity extends BaseActivity
        implements WealthView, TraceFieldInterface {

    /**
     * Filled by injectDependencies; the presenter and the payment-config lookup both read it, so
     * injection has to come first.
     */
    @Inject
    DataManager dataManager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ll_pay_mol)
    LinearLayout mMolPayLl;

    @BindView(R.id.cv_pay_mol_points)
    CardView mPointsCv;

    @BindView(R.id.iv_pay_mol_points)
    ImageView mPointsIv;

    @BindView(R.id.tv_pay_mol_points)
    TextView mPointsTv;

    @BindView(R.id.cv_pay_mol_ais)
    CardView mAISCv;

    @BindView(R.id.iv_pay_mol_ais)
    ImageView mAisIv;

    @BindView(R.id.tv_pay_mol_ais)
    TextView mAisTv;

    @BindView(R.id.cv_pay_mol_true)
    CardView mTrueCv;

    @BindView(R.id.iv_pay_mol_true)
    ImageView mTrueIv;

    @BindView(R.id.tv_pay_mol_true)
    TextView mTrueTv;

    @BindView(R.id.cv_pay_mol_happy)
    CardView mHappyCv;

    @BindView(R.id.iv_pay_mol_happy)
    ImageView mHappyIv;

    @BindView(R.id.tv_pay_mol_happy)
    TextView mHappyTv;

    /**
     * Unlike the other four cards, this one has no rate label or icon bound.
     */
    @BindView(R.id.cv_pay_mol_sms)
    CardView mSMSCv;

    /**
     * Builds the launch intent, carrying the flag under the "fullscreen" extra.
     */
    public static Intent newIntent(Context context, boolean fullScreen) {
        Intent intent = new Intent(context, WealthMolActivity.class);
        intent.putExtra("fullscreen", fullScreen);
        return intent;
    }

    /**
     * Created in initPresenter; onResume, onPause and onDestroy call it without a null check, so
     * it must exist by then.
     */
    WealthPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK and data updates the balance, taken from the
        // "diamonds" string extra.
        if (requestCode == 3 && resultCode == RESULT_OK
                && data != null) {
            Bundle bundle = data.getExtras();
            balance = bundle.getString("diamonds");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wealth_mol;
    }

    @Override
    public void initPresenter() {
        presenter = new WealthPresenter<>();
        // Attaching comes before loadData so the presenter already holds this activity and the
        // data manager when loading starts.
        presenter.attachView(this, dataManager, this);
        presenter.loadData();
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        // Card order and visibility come from the stored config, not from the presenter.
        updatePaymentViews();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Passing null drops every pending runnable, including the delayed dismissals, so none
        // runs after destruction; dialogs still showing are then closed.
        handler.removeCallbacksAndMessages(null);
        if (timedDialog != null && timedDialog.isShowing()) {
            timedDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Each card passes its own fixed method code with 0 as the last argument; the three handlers
     * below follow the same pattern.
     */
    @OnClick(R.id.cv_pay_mol_points)
    public void gotoMolPoints(View view) {
        presenter.startMolPayment(this,
                11, 0);
    }

    @OnClick(R.id.cv_pay_mol_ais)
    public void gotoMolAis(View view) {
        presenter.startMolPayment(this,
                8, 0);
    }

    @OnClick(R.id.cv_pay_mol_true)
    public void gotoMolTrue(View view) {
        presenter.startMolPayment(this,
                10, 0);
    }

    @OnClick(R.id.cv_pay_mol_happy)
    public void gotoMolHappy(View view) {
        presenter.startMolPayment(this,
                9, 0);
    }

    /**
     * Request code 2 and the current fullscreen flag go to the product screen.
     */
    @OnClick(R.id.cv_pay_mol_sms)
    public void gotoMolSMS(View view) {
        /**
         * 跳转到WealthProductActivity
         */
        startActivityForResult(WealthProductActivity.createIntent(this, 2, isFullscreen),
                2);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Messages from the presenter are dropped here.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showProportions(MolProportionResponse response) {
        // A null response or proportion leaves labels and icons as they were.
        if (response == null || response.getProportion() == null) {
            return;
        }
        MolProportionModel proportion = response.getProportion();
        // Each label fills pay_mol_proportion with the THB and diamond amounts formatted by
        // NumberFormatUtils; the happy card reads the dtac entry and the true card reads
        // truemoveh.
        mPointsTv.setText(getResources()
                .getString(R.string.pay_mol_proportion,
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getPoints().getThb())),
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getPoints().getDiamond()))));
        mAisTv.setText(getResources()
                .getString(R.string.pay_mol_proportion,
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getAis().getThb())),
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getAis().getDiamond()))));
        mTrueTv.setText(getResources()
                .getString(R.string.pay_mol_proportion,
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getTruemoveh().getThb())),
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getTruemoveh().getDiamond()))));
        mHappyTv.setText(getResources()
                .getString(R.string.pay_mol_proportion,
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getDtac().getThb())),
                        NumberFormatUtils.formatNumber(String.valueOf(proportion.getDtac().getDiamond()))));
        // Icons are revealed only after all four labels are filled.
        mPointsIv.setVisibility(View.VISIBLE);
        mAisIv.setVisibility(View.VISIBLE);
        mTrueIv.setVisibility(View.VISIBLE);
        mHappyIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlertDialog(int msg) {
        // msg is a string resource id, shown with a single confirm button.
        DialogUtils.createAlertDialog(this, null,
                getResources().getString(msg), getString(R.string.global_confirm), null, -1).show();
    }

    /**
     * One dialog reused across showProgress calls and set to null only in onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Created with the activity on its thread, so its runnables run there and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Tags only the delayed hide, so showProgress can cancel that runnable alone.
     */
    private final Object hideProgressToken = new Object();
    /**
     * Holds only the most recent timed dialog, which is the one onDestroy dismisses.
     */
    private ConfirmDialog timedDialog;

    @Override
    public void showProgress(int msg) {
        handler.removeCallbacksAndMessages(hideProgressToken);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getResources().getString(msg));
        // Not cancelable, so back cannot close it; only hideProgress or onDestroy do.
        progressDialog.setCancelable(false);
        // Showing is skipped when already visible, so repeated calls only swap the message.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Each call posts its own runnable; with several pending, the first to run dismisses and the
     * rest find the dialog hidden.
     */
    @Override
    public void hideProgress() {
        // The dismiss runs 300 ms later. A dialog shown again within that window cancels it.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, hideProgressToken, SystemClock.uptimeMillis() + 300L);
    }

    /**
     * The dialog receives time, yet the runnable below closes it after a fixed 2000 ms; a later
     * call replaces timedDialog but each dialog keeps its own dismiss runnable.
     */
    @Override
    public void showTimedDialog(int message, final int time) {
        final ConfirmDialog dialog = DialogUtils.createTipDialog(this, null,
                getResources().getString(message), null, null, null, null, time);
        dialog.show();
        timedDialog = dialog;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 2000);
    }

    /**
     * Stores the count as a string in balance, the same field onActivityResult writes, so
     * whichever runs last wins.
     */
    @Override
    public void setDiamonds(int diamond) {
        balance = String.valueOf(diamond);
    }

    private void updatePaymentViews() {
        // A null config skips reordering and hides all five cards below.
        PaymentConfigModel configModel = PaymentConfigHelper.getPaymentConfig(dataManager);
        if (configModel != null) {
            try {
                // Order the payment cards by their configured positions
                TreeMap<Integer, View> orderMap = new TreeMap<Integer, View>();
                orderMap.put(configModel.getPointsPos(), mPointsCv);
                orderMap.put(configModel.getAisPos(), mAISCv);
                orderMap.put(configModel.getHappyPos(), mHappyCv);
                orderMap.put(configModel.getTruePos(), mTrueCv);
                orderMap.put(configModel.getSmsPos(), mSMSCv);

                // All children are removed before re-adding, so any child other than the five
                // cards is dropped.
                mMolPayLl.removeAllViews();
                for (Map.Entry<Integer, View> entry : orderMap.entrySet()) {
                    mMolPayLl.addView(entry.getValue());
                }
            } catch (Exception e) {
            }
        }

        // Visibility applies even to a card left out of the layout, and each flag decides alone.
        mPointsCv.setVisibility(configModel != null && configModel.isPointsActivated() ? View.VISIBLE : View.GONE);
        mAISCv.setVisibility(configModel != null && configModel.isAisActivated() ? View.VISIBLE : View.GONE);
        mTrueCv.setVisibility(configModel != null && configModel.isTrueActivated() ? View.VISIBLE : View.GONE);
        mHappyCv.setVisibility(configModel != null && configModel.isHappyActivated() ? View.VISIBLE : View.GONE);
        mSMSCv.setVisibility(configModel != null && configModel.isSmsActivated() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts tracing under the class name once super.onCreate has returned.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * The post-create, post-resume, start and stop overrides each report to the tracing library
     * before calling super.
     */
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
