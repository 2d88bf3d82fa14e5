/*
 * Shows the enabled payment channels as a two-column grid and opens a browser screen for the
 * tapped channel. The channel list comes from the payment config fetched through the injected
 * DataManager: buildChannelList keys each enabled channel by its configured position in a TreeMap,
 * so the grid is sorted by position. If there is no config, only the express channel is shown. A
 * tap does nothing on a fast repeat click or when the device is offline. Otherwise it starts
 * WealthUniPinBrowserActivity with request code 7, and onActivityResult stores the returned
 * "diamonds" string in the inherited balance field. initData and initListeners do nothing here,
 * and the lifecycle overrides only add tracing-agent reporting.
 */
package com.zalmerio.android.ui.wealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.UniPinChannelModel;
import com.zalmerio.android.data.model.pay.config.PaymentConfigModel;
import com.zalmerio.android.data.model.pay.config.UniPinPayConfigModel;
import com.zalmerio.android.ui.wealth.adapter.UniPinChannelAdapter;
import com.zalmerio.android.ui.widget.SpacingItemDecoration;
import com.zalmerio.android.ui.wealth.util.PaymentConfigHelper;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@NBSInstrumented
public class WealthUniPinActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * The "fullscreen" extra carries the caller's flag under the same key that
     * WealthUniPinBrowserActivity.newIntent uses.
     */
    public static Intent newIntent(Context context, boolean isFullScreen) {
        Intent intent = new Intent(context, WealthUniPinActivity.class);
        intent.putExtra("fullscreen", isFullScreen);
        return intent;
    }

    /**
     * These fields are filled by WealthUniPinActivity_ViewBinding from the layout and are set back
     * to null when it unbinds.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.rv_wealth_unipin) RecyclerView mUniPinRV;

    /**
     * Created in setupChannelList. The click listener reads items from it by position, so it must
     * exist before any tap arrives.
     */
    UniPinChannelAdapter adapter;
    /**
     * buildChannelList passes this to PaymentConfigHelper, so injection must happen before
     * setupChannelList runs.
     */
    @Inject DataManager dataManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 matches the one used when the browser activity is started. Only an OK
        // result that carries data updates the balance.
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            // The browser screen's diamond count arrives as a string and replaces the inherited
            // balance value.
            balance = data.getExtras().getString("diamonds");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wealth_unipin;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // nothing
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        // Builds the grid and fills it from the current payment config in a single pass, so config
        // changes made later are not picked up while this screen is open.
        setupChannelList();
    }

    @Override
    protected void initListeners() {
        // nothing
    }

    private void setupChannelList() {
        mUniPinRV.setHasFixedSize(true);
        // The span count 2 here must equal the span count given to SpacingItemDecoration below, so
        // spacing lines up with the real columns.
        mUniPinRV.setLayoutManager(new GridLayoutManager(this, 2));
        // The 8dp gap is converted to pixels for the current screen density before being used as
        // item spacing.
        int spanWidth = DensityUtils.dp2px(8);
        mUniPinRV.addItemDecoration(new SpacingItemDecoration(spanWidth, 2));
        adapter = new UniPinChannelAdapter(this, buildChannelList());
        mUniPinRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        RecyclerItemClickHelper.addTo(mUniPinRV)
                .setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, int position, View v) {
                        // Drops rapid repeat taps so that one tap cannot launch two browser
                        // screens.
                        if (isFastClick()) {
                            return;
                        }
                        // When offline, a toast is shown and nothing is launched.
                        if (!NetworkUtils.isConnected(WealthUniPinActivity.this)) {
                            Toast.makeText(WealthUniPinActivity.this, R.string.global_network_error, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The position follows the order built by buildChannelList, which is
                        // ascending configured position, not the order of the checks.
                        UniPinChannelModel channelModel = adapter.getItem(position);
                        // Passes the title for the browser toolbar, the channel code (such as
                        // "EXPRESS" or "ISAT") that the browser sends to its presenter, and the
                        // fullscreen flag. Request code 7 links the result back to
                        // onActivityResult.
                        startActivityForResult(WealthUniPinBrowserActivity.newIntent(
                                WealthUniPinActivity.this,
                                channelModel.getTitle(),
                                channelModel.getPayChannel(),
                                isFullscreen
                        ), 7);
                    }
                });
    }

    /**
     * The TreeMap sorts channels by their configured position in ascending order. For example,
     * wallet at 0, XL at 1 and express at 2 come out as wallet, XL, express. If two enabled
     * channels share a position, the later put replaces the earlier one, so a channel checked
     * further down wins over one checked above it. If a config exists but no channel is enabled,
     * the list is empty and the grid shows nothing.
     */
    private ArrayList<UniPinChannelModel> buildChannelList() {
        ArrayList<UniPinChannelModel> channelList = new ArrayList<>();
        Map<Integer, UniPinChannelModel> map = new TreeMap<>();

        // Both a null config and a config without a unipin section fall through to the
        // express-only fallback.
        PaymentConfigModel paymentConfigModel = PaymentConfigHelper.getPaymentConfig(dataManager);
        if (paymentConfigModel != null && paymentConfigModel.getUnipin() != null) {
            UniPinPayConfigModel uniPinPayConfigModel = paymentConfigModel.getUnipin();
            // express
            if (uniPinPayConfigModel.isExpressActivted()) {
                // Each block below follows the same pattern: the channel is added only when its
                // activated flag is set, keyed by its own configured position. The third
                // constructor argument is the channel code handed on to the browser screen.
                map.put(uniPinPayConfigModel.getExpressPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_express),
                                R.drawable.pay_unipin_express,
                                "EXPRESS"));
            }
            // wallet
            if (uniPinPayConfigModel.isWalletActivted()) {
                map.put(uniPinPayConfigModel.getWalletPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_wallet),
                                R.drawable.pay_unipin_wallet,
                                "WALLET"));
            }
            // up express
            if (uniPinPayConfigModel.isUpExpressActivted()) {
                map.put(uniPinPayConfigModel.getUpExpressPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_up_express),
                                R.drawable.pay_unipin_up_express,
                                "UP_EXPRESS"));
            }
            // up wallet
            if (uniPinPayConfigModel.isUpWalletActivted()) {
                map.put(uniPinPayConfigModel.getUpWalletPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_up_wallet),
                                R.drawable.pay_unipin_up_wallet,
                                "UP_WALLET"));
            }
            // xl
            if (uniPinPayConfigModel.isXLActivted()) {
                map.put(uniPinPayConfigModel.getXLPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_xl),
                                R.drawable.pay_unipin_xl,
                                "XL2"));
            }
            // upoint
            if (uniPinPayConfigModel.isUpointActivted()) {
                map.put(uniPinPayConfigModel.getUpointPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_upoint),
                                R.drawable.pay_unipin_upoint,
                                "UPOINT"));
            }
            // indosat
            if (uniPinPayConfigModel.isIndosatActivted()) {
                map.put(uniPinPayConfigModel.getIndosatPos(),
                        new UniPinChannelModel(getResources().getString(R.string.pay_unipin_indosat),
                                R.drawable.pay_unipin_indosat,
                                "ISAT"));
            }
        } else {
            // The fallback holds exactly one channel, express, at key 0.
            map.put(0, new UniPinChannelModel(getResources().getString(R.string.pay_unipin_express),
                    R.drawable.pay_unipin_express,
                    "EXPRESS"));
        }

        // Iterating a TreeMap's entries yields them in ascending key order, so copying the values
        // preserves the position sort.
        Iterator<Map.Entry<Integer, UniPinChannelModel>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, UniPinChannelModel> entry = iterator.next();
            channelList.add(entry.getValue());
        }
        return channelList;
    }
    /**
     * Tracing for this class starts only after the inherited onCreate has returned.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * The lifecycle overrides below report each event to the tracing agent under the class name
     * before delegating to the inherited behaviour.
     */
    @Override public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
