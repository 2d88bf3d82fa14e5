/*
 * A dialog-styled activity that lists three cash-out ways: Payoneer, bank and cash. It marks as
 * selected the way passed in the "flag_cashout_way" extra and passes a tapped way to
 * CoinExchangeHelper.selectWay. The window is dimmed, placed at the bottom and made full width
 * before super.onCreate runs. finish plays a slide-out-to-bottom animation.
 */
package com.lanvalix.md.income;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import app.res.AnimRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import base.widget.activity.BaseActivity;

import com.lanvalix.route.CoinExchangeHelper;

import widget.ui.view.utils.ViewUtil;

public class CashOutWayPeekDialog extends BaseActivity implements View.OnClickListener {

    private View payoneerView;
    private View bankView;
    private View cashView;

    private void selectCurrentWay() {
        // A missing extra or UNKNOWN falls back to PAYONEER, so exactly one of the three views
        // ends up selected.
        CashOutWay way = (CashOutWay) getIntent().getSerializableExtra("flag_cashout_way");
        // 未知时兜底为 PAYONEER
        if (null == way || CashOutWay.UNKNOWN == way) {
            way = CashOutWay.PAYONEER;
        }
        ViewUtil.setSelected(bankView, CashOutWay.BANK == way);
        ViewUtil.setSelected(cashView, CashOutWay.CASH == way);
        ViewUtil.setSelected(payoneerView, CashOutWay.PAYONEER == way);
    }

    private void initViews() {
        findViewById(IdRes2.id_close_iv).setOnClickListener(this);

        payoneerView = findViewById(IdRes2.id_way_payoneer_ll);
        bankView = findViewById(IdRes2.id_way_bank_ll);
        cashView = findViewById(IdRes2.id_way_cash_ll);

        ViewUtil.setOnClickListener(this, payoneerView, bankView, cashView);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setDimAmount(0.3F);
        window.setGravity(Gravity.BOTTOM);
        // Here -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        window.setLayout(-1, -2);
    }

    @Override
    public void finish() {
        super.finish();
        // Because this is inside finish, the close button and every other finish call play the
        // slide-out animation.
        overridePendingTransition(0, AnimRes.slide_out_bottom);
    }

    @Override
    public void onClick(View v) {
        int _viewId = v.getId();
        if (_viewId == IdRes2.id_close_iv) {
            finish();
        } else if (_viewId == IdRes2.id_way_payoneer_ll) {
            CoinExchangeHelper.selectWay(this, CashOutWay.PAYONEER);
        } else if (_viewId == IdRes2.id_way_bank_ll) {
            CoinExchangeHelper.selectWay(this, CashOutWay.BANK);
        } else if (_viewId == IdRes2.id_way_cash_ll) {
            CoinExchangeHelper.selectWay(this, CashOutWay.CASH);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window is set up before super.onCreate and setContentView run.
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_cashout_way_peek);
        initViews();
        selectCurrentWay();
    }
}
