/*
 * Hosts the Payoneer binding screen. onCreate sets the layout, makes the title bar's help button
 * open a help page built by WebUrlUtils.buildUrl, then places a PayoneerBindingFragment in the
 * fragment container.
 */
package com.lanvalix.binding.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.sys.link.LinkOpener;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseMixToolbarActivity;

import lib.basement.R;

import widget.ui.view.utils.ViewUtil;

public class PayoneerBindingActivity extends BaseMixToolbarActivity {

    private void setupHelpAction() {
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkOpener.open(PayoneerBindingActivity.this, WebUrlUtils.buildUrl("/mobile/help/item/513"));
            }
        }, findViewById(R.id.id_title_action_help));
    }

    private void showBindingFragment() {
        // commitNowAllowingStateLoss runs the replace at once, so the fragment is attached before
        // onCreate returns, and it does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_fragment_container, new PayoneerBindingFragment())
                .commitNowAllowingStateLoss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payoneer_binding);
        // This must follow setContentView, because the help button is looked up in the inflated
        // layout.
        setupHelpAction();

        showBindingFragment();
    }
}
