package com.lanvalix.md.pay.utils;

import android.app.Activity;

import com.lanvalix.md.pay.model.PayResultNotifyEntity;
import com.lanvalix.md.pay.model.TransactionStatus;

import core.common.stat.report.StatLogger;

/**
 * Hands the server's pay result pushes on: each is reported with its order and outcome.
 */
public class PayResultDispatcher {

    private static final PayResultDispatcher INSTANCE = new PayResultDispatcher();

    public static PayResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Activity activity, PayResultNotifyEntity entity) {
        StatLogger.d("pay_result order:" + entity.orderId + " result:" + TransactionStatus.valueOf(entity.orderResult)
                + " page:" + activity.getClass().getSimpleName());
    }
}
