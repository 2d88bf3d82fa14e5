/*
 * Receives either the parsed country code list or the message of a failed read from
 * CountryCodePresenter.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

import com.zalmerio.android.data.model.countrycode.CountryCodeList;

public interface CountryCodeView {
    Context getViewContext();

    void showError(String errorMsg);

    void showCountryCodes(CountryCodeList data);
}
