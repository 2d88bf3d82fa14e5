package com.zalmerio.android.ui.wealth.view;

import com.zalmerio.android.data.model.pay.GoogleProductModel;

/** The first recharge's bonus offer. */
public interface WealthBonusView {
    void showBonus(GoogleProductModel bonusProduct);
}
