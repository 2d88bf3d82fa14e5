/*
 * startPay keeps the activity weakly, subscribes this singleton to the event bus and asks for pay
 * types tagged with PAGE_TAG. onPayTypeResult takes only results for that tag and unsubscribes. It
 * then opens the Google Play coin page when that is the only type, or the pay type list otherwise.
 * Only one request is tracked: a second startPay before the reply replaces the pending activity.
 */
package com.lanvalix.md.pay.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.pay.activity.CoinPayTypeListActivity;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.md.pay.model.PayTypeEntity;
import com.lanvalix.webpay.handler.PayTypeHandler;
import com.zalmerio.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import core.net.api.request.PayApi;
import event.bus.annotation.EventSubscribe;

/**
 * Opens the recharge page: the pay types offered are asked for first; Google Play alone opens its
 * coin page straight away, otherwise the list of pay types opens with them.
 */
public class PayNavigator {

    private static final PayNavigator INSTANCE = new PayNavigator();
    private static final String PAGE_TAG = "PayNavigator";

    /**
     * A weak reference, so a pending request does not hold on to a closed activity. It is cleared
     * once the reply arrives.
     */
    private WeakReference<Activity> pending;

    public static PayNavigator getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, JustPay justPay) {
        pending = new WeakReference<>(activity);
        EventBus.register(this);
        PayApi.requestPayTypes(PAGE_TAG, justPay);
    }

    @EventSubscribe
    public void onPayTypeResult(PayTypeHandler.Result result) {
        // Results for other senders are ignored and leave the subscription in place.
        if (!result.isSenderEqualTo(PAGE_TAG)) {
            return;
        }
        // Unsubscribing before the checks ends the wait even when the activity has since finished.
        EventBus.unregister(this);
        Activity activity = pending == null ? null : pending.get();
        pending = null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A failed request and an empty list both end in the network error toast.
        if (!result.flag || result.payTypeEntityList.isEmpty()) {
            ToastUtils.showToast(R.string.string_load_network_error);
            return;
        }
        // Example: a list of just Google Play skips the list page, while Google Play plus any
        // other type opens the list.
        if (result.payTypeEntityList.size() == 1 && result.payTypeEntityList.get(0).type == PayType.GooglePay.value) {
            PayUtils.startGooglePay(activity, result.justPay.setPayType(PayType.GooglePay.value));
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("payTypeList", new ArrayList<PayTypeEntity>(result.payTypeEntityList));
        start(activity, CoinPayTypeListActivity.class, result.justPay, extras);
    }

    /** Opens a coin page with the JustPay; with its request code, for a result. */
    static void start(Activity activity, Class<?> page, JustPay justPay, Bundle extras) {
        Intent intent = new Intent(activity, page).putExtra("justPay", justPay);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A request code of 0 means no result is wanted. Any other code opens the page for a
        // result under that code.
        if (justPay.getRequestCode() != 0) {
            activity.startActivityForResult(intent, justPay.getRequestCode());
        } else {
            activity.startActivity(intent);
        }
        // When the JustPay asks for no animation, the transition is replaced with none.
        if (!justPay.isAnim()) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
