/*
 * Base fragment for the coin-purchase screens. It finds the content, empty and network-error
 * panels in the binding's root and keeps one of them visible at a time. The progress indicator is
 * left to the host BaseCoinActivity. Payment parameters come from the "justPay" argument.
 * Subclasses call super.onViewBindingCreated first and override reloadData, which the refresh icon
 * triggers. Shared helpers open the third-party pay activity, the web pay page and the payment
 * help page.
 */
package com.lanvalix.md.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;

import base.common.utils.ObjectUtils;
import base.sys.app.AppPackageUtils;
import base.sys.link.LinkOpener;
import base.sys.web.WebUrlUtils;
import base.widget.fragment.BaseViewBindingFragment;

import com.lanvalix.md.pay.activity.BaseCoinActivity;
import com.lanvalix.md.pay.activity.CoinThirdPartyActivity;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.webpay.ui.ThirdPartyPayWebActivity;

import core.app.config.AppConfig;
import support.core.config.StartupConfig;
import lib.image.loader.ImageLoader2;

import widget.ui.view.utils.ViewVisibleUtils;

public abstract class BaseCoinFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {

    /**
     * These views are looked up by id in onViewBindingCreated, so any of them is null when the
     * layout lacks that id; the show* methods still pass them to ViewVisibleUtils.
     */
    protected View contentView;
    protected View emptyView;
    protected View networkErrorView;
    protected ImageView emptyIcon;
    protected ImageView refreshIcon;
    protected View customServiceLayout;

    /**
     * Cached from the "justPay" argument in onViewBindingCreated; getJustPay also fills it lazily
     * if it is read before then.
     */
    private JustPay justPay;

    /**
     * showContentView, showEmptyView and showNetworkError each set one panel visible and the other
     * two gone, so exactly one state shows.
     */
    protected void showContentView() {
        ViewVisibleUtils.setVisibleGone(contentView, true);
        ViewVisibleUtils.setVisibleGone(emptyView, false);
        ViewVisibleUtils.setVisibleGone(networkErrorView, false);
    }

    /**
     * The loader belongs to the host activity; when the fragment is detached, getActivity() is
     * null and the instanceof test fails, so nothing happens.
     */
    protected void dismissLoading() {
        if (getActivity() != null && getActivity() instanceof BaseCoinActivity) {
            ((BaseCoinActivity) getActivity()).dismissProgress();
        }
    }

    /**
     * Returns the cached object, or else reads the argument. When the argument or key is absent, a
     * JustPay.from(0) default is returned without being stored, so the next call builds another
     * one.
     */
    protected JustPay getJustPay() {
        if (justPay == null) {
            if (getArguments() != null) {
                justPay = (JustPay) getArguments().getSerializable("justPay");
                return justPay == null ? JustPay.from(0) : justPay;
            } else {
                return JustPay.from(0);
            }
        }
        return justPay;
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // Ids are resolved from the root rather than from binding fields, so subclasses with
        // different binding classes share this setup.
        contentView = binding.getRoot().findViewById(IdRes2.id_pay_content);
        emptyView = binding.getRoot().findViewById(IdRes2.id_pay_empty);
        networkErrorView = binding.getRoot().findViewById(IdRes2.id_pay_network_error);
        customServiceLayout = binding.getRoot().findViewById(IdRes2.id_pay_custom_service_ll);

        emptyIcon = binding.getRoot().findViewById(IdRes2.id_empty_icon);
        refreshIcon = binding.getRoot().findViewById(IdRes2.id_refresh_icon);
        // Only layouts that include the refresh icon get a retry click.
        if (ObjectUtils.isNotNull(refreshIcon)) {
            refreshIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching back to content first hides the error or empty panel while the
                    // reload runs; the subclass response handler then picks the final panel.
                    showContentView();
                    reloadData();
                }
            });
        }

        // When the config has no pay icons, both images stay as the layout defines them.
        StartupConfig.PayIcons icons = AppConfig.getPayIcons();
        if (icons != null) {
            ImageLoader2.load(emptyIcon, icons.noGoodsIcon);
            ImageLoader2.load(refreshIcon, icons.resetIcon);
        }

        // Re-read on every view creation, replacing any value cached earlier by getJustPay.
        if (getArguments() != null) {
            justPay = (JustPay) getArguments().getSerializable("justPay");
        }

        // Runs last, after customServiceLayout has been looked up.
        updateCustomServiceVisibility();
    }

    /**
     * The customer-service entry shows only for a current user whose hasPayed() is true; with no
     * user it is gone.
     */
    protected void updateCustomServiceVisibility() {
        if (CurrentUserProvider.getCurrentUser() != null && CurrentUserProvider.getCurrentUser().hasPayed()) {
            ViewVisibleUtils.setVisibleGone(customServiceLayout, true);
        } else {
            ViewVisibleUtils.setVisibleGone(customServiceLayout, false);
        }
    }

    /**
     * Empty hook called by the refresh icon; subclasses put their re-request here.
     */
    protected void reloadData() {

    }

    protected void showEmptyView() {
        ViewVisibleUtils.setVisibleGone(contentView, false);
        ViewVisibleUtils.setVisibleGone(emptyView, true);
        ViewVisibleUtils.setVisibleGone(networkErrorView, false);
    }

    protected void showNetworkError() {
        ViewVisibleUtils.setVisibleGone(contentView, false);
        ViewVisibleUtils.setVisibleGone(emptyView, false);
        ViewVisibleUtils.setVisibleGone(networkErrorView, true);
    }

    protected void showLoading() {
        if (getActivity() != null && getActivity() instanceof BaseCoinActivity) {
            ((BaseCoinActivity) getActivity()).showProgress();
        }
    }

    protected void startCoinThirdPartyActivity(JustPay justPay) {
        Intent intent = new Intent(getActivity(), CoinThirdPartyActivity.class);
        intent.putExtra("justPay", justPay);

        // A request code of 0 means no result is wanted; any other value starts for result, so
        // this fragment's onActivityResult receives that code.
        if (justPay.getRequestCode() != 0) {
            startActivityForResult(intent, justPay.getRequestCode());
        } else {
            startActivity(intent);
        }
    }

    protected void openThirdPartyWebPay(String orderId, String url) {
        Intent intent = new Intent(getActivity(), ThirdPartyPayWebActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("url", url);
        // The result comes back to this fragment's onActivityResult with request code 333.
        startActivityForResult(intent, 333);
    }

    protected void openPaymentHelp() {
        String url;
        // The help article path depends on the package check; WebUrlUtils turns the path into the
        // full URL.
        if (AppPackageUtils.INSTANCE.isKitty()) {
            url = WebUrlUtils.buildUrl("/mobile/help/item/301");
        } else {
            url = WebUrlUtils.buildUrl("/mobile/help/item/218");
        }
        LinkOpener.open(getActivity(), url);
    }
}
