/*
 * Looks up the two text views of a country row inside the row view and stores them in the holder's
 * fields, then clears those fields on unbind. Each lookup throws at once if the layout lacks the
 * id, naming the field in the message.
 */
package com.zalmerio.android.ui.account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class CountryCodeAdapter$CountryCodeViewHolder_ViewBinding<T extends CountryCodeAdapter.CountryCodeViewHolder> implements Unbinder {
    protected T target;

    public CountryCodeAdapter$CountryCodeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.countryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field \'countryName\'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field \'countryCode\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the target reference is dropped after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.countryName = null;
        target.countryCode = null;

        this.target = null;
    }
}
