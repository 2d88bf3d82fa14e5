/*
 * Coin screen whose first page lists payment types and whose second is the silver coin page. Its
 * banner is turned off, so the base banner code never creates a controller or moves its state.
 * Instead of setting a title, the toolbar hook requests user info, and a matching activity result
 * closes the screen with RESULT_OK.
 */
package com.lanvalix.md.pay.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.sys.app.AppPackageUtils;

import com.lanvalix.md.pay.fragment.PayTypeListFragment;
import com.lanvalix.md.pay.fragment.SilverCoinFragment;

import event.bus.annotation.EventSubscribe;

public class CoinPayTypeListActivity extends BaseCoinActivity {

    @EventSubscribe
    @Override
    public void handleBannerHandlerResult(ApiLiveService.BannerResult result) {
        // Banner replies are filtered by sender, though canShowBanner returning false makes the
        // base handler return at once.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        super.handleBannerHandlerResult(result);
    }

    @Override
    void setupCoinToolbar() {
        BaseApiUserService.requestUserInfo();
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new PayTypeListPagerAdapter(getSupportFragmentManager());
    }

    @Override
    void onPageChanged(int position) {
        if (position == 0) {
            // On page 0 the feedback entry is hidden when isKitty is true and shown otherwise.
            if (AppPackageUtils.INSTANCE.isKitty()) {
                hideFeedbackMenu();
            } else {
                showFeedbackMenu();
            }
        } else {
            showSilverCoinRecordMenu();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must carry the request code taken from JustPay; that field stays 0 without
        // the extra, and the non-zero check stops a 0 code from closing the screen. For example, a
        // stored code of 451 with RESULT_OK finishes, while 451 with RESULT_CANCELED does not.
        if (requestCode != 0 && requestCode == this.requestCode
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected boolean canShowBanner() {
        return false;
    }

    class PayTypeListPagerAdapter extends BasePayPagerAdapter {

        public PayTypeListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            Intent intent = getIntent();
            Bundle args = intent.getExtras();
            if (position == 0) {
                return Fragment.instantiate(CoinPayTypeListActivity.this,
                        PayTypeListFragment.class.getName(), args);
            } else if (position == 1) {
                return Fragment.instantiate(CoinPayTypeListActivity.this,
                        SilverCoinFragment.class.getName(), args);
            }

            return null;
        }
    }
}
