/*
 * Shows the user's rubies and a two-column grid of the pay channels turned on in the saved pay
 * settings, ordered by each channel's position, and opens a channel's recharge screen on tap.
 * initViews builds the grid from the settings already saved. loadData then fetches fresh settings,
 * saves them and rebuilds the grid, and also fetches the balance. A recharge screen is opened for
 * result 1, and a "diamonds" string it returns replaces the shown count and the balance that
 * finish hands back. onDestroy cancels both fetches.
 */
package com.zalmerio.android.ui.wealth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.pay.WealthTypeModel;
import com.zalmerio.android.data.model.pay.config.PaymentConfigModel;
import com.zalmerio.android.ui.wealth.adapter.WealthTypeAdapter;
import com.zalmerio.android.ui.wealth.util.PaymentConfigHelper;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.ui.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The rubies screen (the push's kitty://com.zalmerio/rubies link): the user's rubies, and the pay
 * channels that the pay settings turn on, in their order (the store alone without them; the settings
 * are fetched again and kept for the pay screens); a
 * channel opens its recharge screen, and the rubies it hands back are shown.
 */
public class WealthActivity extends BaseActivity {
    /** The channels that have their own screens beside the products' pay types (1 LINE, 3 store, 4 PayPal). */
    static final int PAY_TYPE_MOL = 5;
    static final int PAY_TYPE_UNIPIN = 6;

    Toolbar mToolbar;
    TextView mWealthCountTv;
    RecyclerView mWealthRV;

    /**
     * Filled by injectDependencies; loadData and buildTypeList both use it, so injection must
     * happen before either runs.
     */
    @Inject DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    /**
     * Replaced whenever the settings load succeeds; the click listener reads this field, so taps
     * map to the newest list.
     */
    private WealthTypeAdapter adapter;

    public static Intent newIntent(Context context, boolean fullScreen) {
        // The "fullscreen" extra is read into isFullscreen by the wealth BaseActivity, and
        // isFullscreen is passed on to each channel screen.
        return new Intent(context, WealthActivity.class).putExtra("fullscreen", fullScreen);
    }

    /** The name of a channel of the list. */
    public static int titleOf(int payType) {
        // Types 1 and 4 and the two constants have their own names; any other type, 3 included,
        // gets pay_google.
        switch (payType) {
            case 1:
                return R.string.pay_line;
            case 4:
                return R.string.pay_paypal;
            case PAY_TYPE_MOL:
                return R.string.pay_mol_title;
            case PAY_TYPE_UNIPIN:
                return R.string.pay_unipin_title;
            default:
                return R.string.pay_google;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wealth;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        mWealthRV.setHasFixedSize(true);
        mWealthRV.setLayoutManager(new GridLayoutManager(this, 2));
        // 8dp of spacing for a two-span grid, matching the two columns set above.
        mWealthRV.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(8), 2));
        // The first list comes from settings saved earlier, so the grid shows before the fresh
        // settings arrive.
        adapter = new WealthTypeAdapter(this, buildTypeList());
        mWealthRV.setAdapter(adapter);
        RecyclerItemClickHelper.addTo(mWealthRV).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // isFastClick drops a second tap within half a second, so one tap opens one
                // recharge screen.
                if (!isFastClick()) {
                    // Request code 1 is the one onActivityResult checks for returned rubies.
                    startActivityForResult(channelIntent(adapter.getItem(position).getWelthPayType()), 1);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // If this fetch fails, the grid built from the saved settings stays as it is.
        requests.add(dataManager.getDataSource(this).getPaymentConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The settings are saved first, so that buildTypeList, which reads them
                    // through PaymentConfigHelper, sees the new ones.
                    dataManager.getSettings().savePaymentConfig(response.getPaymentConfig());
                    // A new adapter replaces the old one, and the field is updated too, so the
                    // click listener resolves positions in the new list.
                    mWealthRV.setAdapter(adapter = new WealthTypeAdapter(this, buildTypeList()));
                }, error -> {
                }));
        requests.add(dataManager.getDataSource(this).getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A missing balance model leaves the shown count and balance unchanged.
                    if (response.getBalanceModel() != null) {
                        showRubies(String.valueOf(response.getBalanceModel().getDiamond()));
                    }
                }, error -> {
                    Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK and a "diamonds" string updates the count; a cancelled
        // recharge changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getStringExtra("diamonds") != null) {
            showRubies(data.getStringExtra("diamonds"));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the settings and balance fetches so their answers cannot touch the destroyed
        // screen's views.
        requests.clear();
        super.onDestroy();
    }

    private void showRubies(String rubies) {
        // Kept in balance so the base finish passes it back as "diamonds" to the screen that
        // opened this one.
        balance = rubies;
        mWealthCountTv.setText(rubies);
    }

    private Intent channelIntent(int payType) {
        // Types 5 and 6 open their own screens; every other type, such as 1, 3 or 4, opens the
        // product screen with that type.
        if (payType == PAY_TYPE_MOL) {
            return WealthMolActivity.newIntent(this, isFullscreen);
        } else if (payType == PAY_TYPE_UNIPIN) {
            return WealthUniPinActivity.newIntent(this, isFullscreen);
        }
        return WealthProductActivity.createIntent(this, payType, isFullscreen);
    }

    /** The active channels by their positions, lowest first (one channel a position). */
    private ArrayList<WealthTypeModel> buildTypeList() {
        PaymentConfigModel config = PaymentConfigHelper.getPaymentConfig(dataManager);
        // A TreeMap keyed by position orders the channels by ascending position. Two channels with
        // the same position keep only the one put later, e.g. types 3 and 4 both at position 2
        // leave only type 4.
        Map<Integer, WealthTypeModel> types = new TreeMap<>();
        if (config == null) {
            // With no saved settings, only type 3 is listed, at position 0.
            types.put(0, new WealthTypeModel(R.drawable.pay_type_google, 3));
        } else {
            if (config.isLINEActivated()) {
                types.put(config.getLinePos(), new WealthTypeModel(R.drawable.pay_type_line, 1));
            }
            if (config.isMolActivated()) {
                types.put(config.getMolPos(), new WealthTypeModel(R.drawable.pay_type_mol, PAY_TYPE_MOL));
            }
            if (config.isGoogleActivated()) {
                types.put(config.getGooglePos(), new WealthTypeModel(R.drawable.pay_type_google, 3));
            }
            if (config.isPayPalActivated()) {
                types.put(config.getPayPalPos(), new WealthTypeModel(R.drawable.pay_type_paypal, 4));
            }
            if (config.isUniPinActivated()) {
                types.put(config.getUniPinPos(), new WealthTypeModel(R.drawable.pay_type_unipin, PAY_TYPE_UNIPIN));
            }
        }
        // values() come in key order, e.g. type 1 at position 2, type 5 at 0 and type 3 at 1 give
        // the list 5, 3, 1.
        return new ArrayList<>(types.values());
    }
}
