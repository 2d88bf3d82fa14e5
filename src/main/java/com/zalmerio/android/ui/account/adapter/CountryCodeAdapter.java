/*
 * Feeds a RecyclerView with country rows, each showing a country name and its code prefixed by
 * "+", from a list handed in through setCountries. The adapter also gives the fast-scroll bar a
 * one-letter section label per row, and lets callers read the raw code at a position. Until a list
 * arrives, the adapter reports zero items.
 */
package com.zalmerio.android.ui.account.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.countrycode.CountryCodeList;
import com.zalmerio.android.data.model.countrycode.CountryCodeModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

  private ArrayList<CountryCodeModel> countries;

  @Inject
  public CountryCodeAdapter() {
  }

  public void setCountries(CountryCodeList list) {
    // Every row is redrawn, since the whole list is replaced at once.
    countries = list.getCountries();
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (countries != null) {
      return countries.size();
    }
    return 0;
  }

  static class CountryCodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_country_name)
    TextView countryName;
    @BindView(R.id.tv_country_code)
    TextView countryCode;

    public CountryCodeViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createCountryViewHolder(parent, viewType);
  }

  public CountryCodeViewHolder createCountryViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_country_code, parent, false);
    return new CountryCodeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindCountryViewHolder((CountryCodeViewHolder) holder, position);
  }

  public void bindCountryViewHolder(CountryCodeViewHolder viewHolder, int position) {
    CountryCodeModel country = countries.get(position);
    viewHolder.countryName.setText(country.getName());
    // A code of 44 is shown as "+44".
    viewHolder.countryCode.setText("+" + country.getCode());
  }

  @Override
  public String getSectionName(int i) {
    // The first character of the name labels the fast-scroll bubble, so "Brazil" gives "B".
    return countries.get(i).getName().substring(0, 1);
  }

  public String getCountryCode(int position) {
    // A position at or past the end, or no list yet, returns null instead of throwing.
    if (countries != null && countries.size() > position) {
      return countries.get(position).getCode();
    }
    return null;
  }
}
