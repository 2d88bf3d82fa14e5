/*
 * Reads the bundled raw country_codes resource as UTF-8 JSON, parses it with Gson into a
 * CountryCodeList and hands the list to the attached view. When reading fails, the view gets the
 * IOException's message instead. The view is the only state kept, and detachView clears it.
 */
package com.zalmerio.android.ui.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zalmerio.android.R;
import com.zalmerio.android.data.model.countrycode.CountryCodeList;
import com.zalmerio.android.ui.account.view.CountryCodeView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Gives the country-code screen the dialing codes the app ships (res/raw/country_codes.json).
 */
public class CountryCodePresenter {
    private CountryCodeView view;

    @Inject
    public CountryCodePresenter() {
    }

    public void attachView(CountryCodeView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadCountryCodes(Context context) {
        // try-with-resources closes the reader, and with it the raw resource stream, on success
        // and on error alike.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.country_codes),
                StandardCharsets.UTF_8)) {
            CountryCodeList list = new Gson().fromJson(reader, CountryCodeList.class);
            if (view != null) {
                view.showCountryCodes(list);
            }
        } catch (IOException e) {
            if (view != null) {
                view.showError(e.getMessage());
            }
        }
    }
}
