/*
 * Shows a list of country codes and returns the tapped one to the activity that started it for a
 * result. initData asks CountryCodePresenter to load the codes, and showCountryCodes passes the
 * loaded list to the injected CountryCodeAdapter, which initViews has set on the RecyclerView. A
 * tap takes the code at that position from the adapter, puts it in the EXTRA_COUNTRY_CODE extra
 * with RESULT_OK and finishes. Home finishes without setting a result, so the caller receives the
 * platform's canceled result. The presenter is attached after injection and detached in onDestroy.
 */
package com.zalmerio.android.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import javax.inject.Inject;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.countrycode.CountryCodeList;
import com.zalmerio.android.ui.account.view.CountryCodeView;
import com.zalmerio.android.ui.account.adapter.CountryCodeAdapter;
import com.zalmerio.android.ui.account.presenter.CountryCodePresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.widget.DividerItemDecoration;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class CountryCodeActivity extends BaseActivity implements CountryCodeView, TraceFieldInterface {

    @BindView(R.id.rv_country_code_list)
    RecyclerView mCountryCodeRv;
    /**
     * Injected, so it is null until initInjector runs; initViews and the click handler both use
     * it.
     */
    @Inject
    CountryCodeAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, CountryCodeActivity.class);
    }

    @Inject
    CountryCodePresenter presenter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView((CountryCodeView) this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        setupToolbar(mToolbar);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        mCountryCodeRv.setLayoutManager(lm);
        // Fixed size lets RecyclerView skip measuring the list again when the adapter's contents
        // change.
        mCountryCodeRv.setHasFixedSize(true);
        // With no item animator, a new list appears at once, without change animations.
        mCountryCodeRv.setItemAnimator(null);
        // Rows are separated by the divider_country_code drawable.
        mCountryCodeRv.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.divider_country_code)));
        mCountryCodeRv.setAdapter(adapter);
        // Return the picked country code to the caller
        RecyclerItemClickHelper.addTo(mCountryCodeRv).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View itemView) {
                // Taps for which isDoubleClick returns true are ignored, so the result is set and
                // finish is called only for the others.
                if (!isDoubleClick()) {
                    String code = adapter.getCountryCode(position);
                    Intent intent = new Intent();
                    // The caller reads the chosen code from this key in the result intent.
                    intent.putExtra("EXTRA_COUNTRY_CODE", code);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loading starts here; the data comes back through showCountryCodes.
        presenter.loadCountryCodes(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showCountryCodes(CountryCodeList data) {
        // Fills the list by handing the loaded data to the adapter already set on the
        // RecyclerView.
        adapter.setCountries(data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts under the class name after super.onCreate; the later overrides report
        // their events under the same name.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
