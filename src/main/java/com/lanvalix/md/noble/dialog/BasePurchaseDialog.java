/*
 * Base dialog for purchase screens. It inflates dialog_live_purchase, binds the name text and the
 * decorated avatar for subclasses to fill, and dismisses when the close icon or the blank area is
 * tapped. Subclasses put a purchase page into the fragment container with replaceFragment and can
 * clean a price list with filterPositivePrices. The page-change and click callbacks are empty
 * hooks for subclasses to override.
 */
package com.lanvalix.md.noble.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.syncbox.model.live.goods.GoodsPrice;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

import widget.ui.view.utils.ViewUtil;

public class BasePurchaseDialog extends BaseFeaturedDialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Set in initViews and null before it, so subclasses should use it only after calling
     * super.initViews.
     */
    protected TextView nameView;
    protected DecorateAvatarImageView avatarView;

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_live_purchase;
    }

    @Override
    protected void initViews(View viewRoot, @NonNull LayoutInflater layoutInflater) {
        nameView = (TextView) viewRoot.findViewById(IdRes2.id_name_tv);
        avatarView = (DecorateAvatarImageView) viewRoot.findViewById(IdRes2.id_summary_avatar_iv);
        // One listener is shared by the close icon and the blank area behind the content, so both
        // simply dismiss.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, viewRoot.findViewById(IdRes2.id_close_iv),
                viewRoot.findViewById(IdRes2.id_blank_click_view));
    }

    @Override
    public void onClick(View view) {
    }

    protected void replaceFragment(Fragment fragmentPage) {
        // A null page is ignored, and the container keeps whatever it showed before.
        if (null == fragmentPage) return;

        // The child fragment manager scopes the page to this dialog. commit only schedules the
        // replacement, so the page is attached on a later main-thread pass, not during this call.
        getChildFragmentManager().beginTransaction().replace(IdRes2.id_purchase_fragment_container, fragmentPage).commit();
    }

    /**
     * Keeps only prices with price > 0, in their original order. Null or empty input gives a
     * new empty list, never null.
     */
    protected static List<GoodsPrice> filterPositivePrices(List<GoodsPrice> priceList) {
        List<GoodsPrice> validPrices = new ArrayList<>();
        if (priceList != null && !priceList.isEmpty()) {
            for (GoodsPrice p : priceList) {
                // A null element in the list throws a NullPointerException here. Example: prices
                // 0, 30, -5, 90 give a list of 30 and 90.
                if (p.price > 0) {
                    validPrices.add(p);
                }
            }
        }
        return validPrices;
    }
}
