/*
 * Shows the first-recharge gift offer as a dialog fragment. The static show methods fetch the
 * offer from FirstlyRechargeRepository, stop silently when there is none, and hand it over
 * together with an optional banner. initViews finds the views, wires the close, help and recharge
 * buttons and builds the gift list, and onViewCreated fills in the gifts, prices and banner.
 * Closes requested through the dialog go to dismissDialog, which shrinks the dialog towards a
 * small rect near a bottom corner before dismissDirectly closes it, or closes at once when the
 * view has no size yet.
 */
package com.live.fgrecharge;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.sys.stat.utils.live.LiveStatEvent;
import base.sys.utils.PrefUtils;
import base.sys.web.WebNavigator;
import base.widget.dialog.core.BaseDialog;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;
import com.live.event.LiveEventHelper;
import com.live.fgrecharge.adapter.FirstlyRechargeGiftAdapter;
import com.live.fgrecharge.ui.FirstlyRechargingGiftsHelpFragment;

import core.anim.AnimationInterpolators;
import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;
import core.app.stat.live.LiveStatUtil;
import core.common.store.ConfigStore;

import res.live.DrawableRes2;
import res.live.IdRes2;
import res.live.LayoutRes2;
import res.live.StringRes;

import java.util.List;

import widget.nice.common.RectInterpolator;
import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewPropertyUtil;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * gifts, banner and notEnoughCoins are assigned directly by the static show methods after
 * construction rather than passed as arguments.
 */
public class FirstlyRechargingGiftsDialog extends LivingLifecycleDialogFragment {


    private long price;
    /**
     * Taken from the first entry of the offer in bindRewardViews; stays 0 when the offer has no
     * gift IDs, and then the recharge button only reports a click unless a charge link is
     * configured.
     */
    private long giftId;
    private View rewardLayout;
    private TextView titleText;
    private TextView rewardPriceText;
    private TextView descText;
    private MicoImageView bgImage;

    /**
     * True only when opened through show(); it hides the reward price row and switches the
     * description to the not-enough-coins text.
     */
    private boolean notEnoughCoins;

    private FirstlyRechargeGifts gifts;
    private FirstlyRechargeBanner banner;
    private FirstlyRechargingGiftsHelpFragment helpFragment;
    private FrameLayout contentLayout;
    private View rootView;
    private FirstlyRechargeGiftAdapter giftAdapter;

    /**
     * Records the count with the repository before showing; notEnoughCoins stays false, so the
     * reward price row is shown.
     */
    public static void showWithCount(FragmentActivity activity, int count) {
        FirstlyRechargeGifts gifts = FirstlyRechargeRepository.getGifts();
        if (!ObjectUtils.isNotNull(gifts)) return;

        FirstlyRechargeRepository.onShow(count);
        FirstlyRechargingGiftsDialog dialog = new FirstlyRechargingGiftsDialog();
        dialog.gifts = gifts;
        dialog.banner = getBannerInfo();
        dialog.show(activity, "FirstlyRechargingGifts");
    }

    /**
     * Shrinks and fades the dialog towards its bottom-corner entry before dismissing it.
     */
    private boolean animateToTarget() {
        Rect startRect = new Rect();
        rootView.getHitRect(startRect);
        // An empty hit rect means the view has not been laid out; returning false makes
        // dismissDialog close immediately instead.
        if (startRect.isEmpty()) {
            return false;
        }
        // Makes dismissDialog return early while the animation runs, so a second close request can
        // neither start another animation nor cut this one short.
        setCancelable(false);

        final View root = rootView;
        final Rect endRect = computeTargetRect(startRect);
        AnimatorListenerHelper listener = new AnimatorListenerHelper() {

            // Passed as the output rect on every frame.
            Rect tempRect = new Rect();

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimatorUtil.removeListeners(animation);
                // dismissDirectly is used because the dialog's own dismiss would route back into
                // dismissDialog.
                RechargeDialog d = (RechargeDialog) getDialog();
                if (ObjectUtils.isNotNull(d)) {
                    d.dismissDirectly();
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                // The fraction is stretched by 1.1111 so the geometry reaches the target at 90% of
                // the time and then holds; for example, a fraction of 0.45 gives 0.5.
                float progress = animation.getAnimatedFraction();
                float alpha = 1;
                if (progress > 0.9f) {
                    progress = 1;
                } else {
                    progress = progress * 1.1111f;
                }
                // The fade covers the last 40% of the stretched progress: at 0.8 alpha is 1 − 0.2
                // / 0.4 = 0.5, and at 1 it is 0.
                if (progress > 0.6f) {
                    alpha = 1f - (progress - 0.6f) / 0.4f;
                }
                Rect rect = RectInterpolator.interpolate(startRect, endRect, progress, tempRect);
                // Moves the view by the offset between the two centres and scales it by the height
                // ratio; computeTargetRect keeps the start aspect ratio, so that ratio also fits
                // the width.
                ViewPropertyUtil.setTranslation(root, rect.centerX() - startRect.centerX(), rect.centerY() - startRect.centerY());
                ViewPropertyUtil.setScale(root, 1f * rect.height() / startRect.height());
                ViewPropertyUtil.setAlpha(root, alpha);
            }
        };

        // Only the animated fraction is read, so the 0–100 range does not matter; only the 320 ms
        // duration does.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(320);
        valueAnimator.addUpdateListener(listener);
        valueAnimator.addListener(listener);
        valueAnimator.setInterpolator(AnimationInterpolators.DEFAULT);
        valueAnimator.start();
        return true;
    }

    private void bindRewardViews() {
        // Shown only when the dialog was not opened for a coin shortfall.
        ViewVisibleUtils.setVisibleInvisible(rewardLayout, !notEnoughCoins);
        List<FirstChargeGift> data = null;
        // Only the first gift ID and first price are used, so prices must have an entry at index 0
        // whenever giftIds does. Without gift IDs the list gets null and price stays 0.
        if (ObjectUtils.isNotNull(gifts) && ObjectUtils.isNotEmpty(gifts.giftIds)) {
            giftId = gifts.giftIds.get(0);
            price = gifts.prices.get(0);
            data = gifts.giftMap.get(giftId);
        }
        giftAdapter.updateDatas(data, false);

        // The coin icon is drawn at 12 dp here and at 10 dp in the description.
        TextViewUtils.setText(rewardPriceText, TextViewUtils.getSpannableString(StringRes.string_first_recharge_reward_price,
                new Object[]{String.valueOf(price)},
                new Object[]{DrawableRes2.ic_coin_32dp, ResourceUtils.dpToPx(12)}));

        if (notEnoughCoins) {
            TextViewUtils.setText(descText, TextViewUtils.getSpannableString(StringRes.string_first_recharge_money_not_enough_tip,
                    new Object[]{String.valueOf(price)},
                    new Object[]{DrawableRes2.ic_coin_32dp, ResourceUtils.dpToPx(10)}));
        } else {
            TextViewUtils.setText(descText, TextViewUtils.getSpannableString(StringRes.string_first_recharge_tip,
                    new Object[]{String.valueOf(price)},
                    new Object[]{DrawableRes2.ic_coin_32dp, ResourceUtils.dpToPx(10)}));
        }
    }

    protected void dismissDialog() {
        // Not cancelable includes the whole time animateToTarget runs, so repeated close requests
        // are ignored then.
        if (!isCancelable()) {
            return;
        }
        RechargeDialog dialog = (RechargeDialog) getDialog();
        if (ObjectUtils.isNotNull(dialog)) {
            if (!animateToTarget()) {
                dialog.dismissDirectly();
            }
        }
    }

    public static void show(FragmentActivity activity) {
        FirstlyRechargeGifts gifts = FirstlyRechargeRepository.getGifts();
        if (!ObjectUtils.isNotNull(gifts)) return;
        FirstlyRechargingGiftsDialog dialog = new FirstlyRechargingGiftsDialog();
        dialog.gifts = gifts;
        dialog.notEnoughCoins = true;
        dialog.banner = getBannerInfo();
        FirstlyRechargeRepository.onShowNotEnough();
        dialog.show(activity, "FirstlyRechargingGifts");
    }

    /**
     * Returns null when no charge link is configured or the repository has no banner, so a banner
     * only appears alongside a charge link.
     */
    public static FirstlyRechargeBanner getBannerInfo() {
        FirstlyRechargeBanner banner = null;
        if (isChargeLinkEnabled()) {
            banner = FirstlyRechargeRepository.getBanner();
            if (ObjectUtils.isNull(banner)) {
                banner = null;
            }
        }
        return banner;
    }

    private Rect computeTargetRect(@NonNull Rect startRect) {
        // rootView's parent must be a View that has been laid out; its size bounds the target.
        View parent = (View) rootView.getParent();

        int width = parent.getWidth();
        int height = parent.getHeight();

        // Starts with a 38 dp square whose right edge is 108 dp from the parent's right and whose
        // bottom is 8 dp above the parent's bottom.
        int dis = ResourceUtils.dpToPxInt(38);
        int margin = ResourceUtils.dpToPxInt(108);
        int left = width - margin;
        if (LayoutDirectionUtils.isRtl(getContext())) {
            // In RTL, left becomes margin + dis, so the square spans 108–146 dp from the parent's
            // left, mirroring the LTR position.
            left = width - left + dis;
        }
        int bottom = height - ResourceUtils.dpToPxInt(8);
        Rect rect = new Rect(left - dis, bottom - dis, left, bottom);

        int centerX = rect.centerX();
        int centerY = rect.centerY();
        // Reshapes the square around its centre to 38 dp wide with the start view's aspect ratio;
        // a start view twice as tall as wide gives a 38 × 76 dp target.
        int targetHeight = Math.round(1f * dis / startRect.width() * startRect.height());
        rect.set(centerX - (dis / 2), centerY - (targetHeight / 2), centerX + (dis / 2), centerY + (targetHeight / 2));
        return rect;
    }

    /**
     * Builds a horizontal list with 5 dp on each side of every item and no item animations; the
     * adapter is kept in giftAdapter for bindRewardViews.
     */
    private void setupRecycler(View rootView) {
        final RecyclerView recyclerView = rootView.findViewById(IdRes2.id_id_recharge_gifts_rv);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int offset = ResourceUtils.dpToPxInt(5);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(offset, 0, offset, 0);
            }
        });
        recyclerView.setAdapter(giftAdapter = new FirstlyRechargeGiftAdapter(getContext()));
    }

    /**
     * The same config value is the link the recharge button opens.
     */
    public static boolean isChargeLinkEnabled() {
        return !ObjectUtils.isEmpty(ConfigStore.getString("chargeLinkOfINPK"));
    }

    /**
     * Reverses the help button: it shows the content again and hides the help fragment if one was
     * ever created.
     */
    public void closeHelpFragment() {
        ViewVisibleUtils.setVisibleInvisible(contentLayout, true);
        if (ObjectUtils.isNotNull(helpFragment))
            helpFragment.hideFragment(getChildFragmentManager());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after every dismissal; the event is posted only when the tips preference tag is
        // set.
        if (PrefUtils.isTagSet("TAG_LIVE_FIRSTLY_RECHARGING_GIFTS_TIPS")) {
            LiveEventHelper.post();
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_firstly_recharging_gifts;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        super.initViews(rootView, inflater);
        // Kept for animateToTarget and computeTargetRect.
        this.rootView = rootView;
        contentLayout = rootView.findViewById(IdRes2.id_recharging_content_ll);
        descText = rootView.findViewById(IdRes2.tv_first_charge_desc);
        rewardPriceText = rootView.findViewById(IdRes2.tv_first_charge_reward_price);
        rewardLayout = rootView.findViewById(IdRes2.ll_first_charge_reward_price);
        titleText = rootView.findViewById(IdRes2.id_first_charge_title);
        bgImage = rootView.findViewById(IdRes2.image_view_first_charge_bg);
        // Default background, replaced by the banner image when bindBanner receives a banner.
        ImageLoader2.loadResource(bgImage, DrawableRes2.bg_first_charge_dialog);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        }, rootView.findViewById(IdRes2.id_dialog_close_iv));
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help fragment is created once and reused, and the content is hidden while
                // the fragment shows in help_container.
                if (ObjectUtils.isNull(helpFragment)) {
                    helpFragment = new FirstlyRechargingGiftsHelpFragment();
                }
                ViewVisibleUtils.setVisibleInvisible(contentLayout, false);
                helpFragment.showInContainer(getChildFragmentManager(), IdRes2.help_container);
            }
        }, rootView.findViewById(IdRes2.id_show_help_ll));
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a charge link, the web page opens and the dialog closes at once without the
                // shrink animation. Otherwise a gift ID above 0 sends the done event and closes
                // with the animation. The click is reported in every case, even when nothing else
                // happens.
                if (isChargeLinkEnabled()) {
                    String chargeLink = ConfigStore.getString("chargeLinkOfINPK");
                    WebNavigator.open(getActivity(), chargeLink);
                    if (getDialog() != null) {
                        ((RechargeDialog) getDialog()).dismissDirectly();
                    }
                } else if (giftId > 0) {
                    FirstlyRechargeDoneEvent.send(giftId);
                    dismissDialog();
                }
                LiveStatUtil.report(LiveStatEvent.FIRST_RECHARGE_CLICK);
            }
        }, rootView.findViewById(IdRes2.id_recharge_btn));
        setupRecycler(rootView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the views and giftAdapter set in initViews.
        bindRewardViews();
        bindBanner(banner);
    }

    public void bindBanner(FirstlyRechargeBanner banner) {
        // Without a banner, the title and background from the layout stay as they are.
        if (ObjectUtils.isNull(banner)) return;
        TextViewUtils.setText(titleText, banner.getTitle());
        ImageLoader3.loadImage(banner.getImageUrl(), bgImage);
    }

    @NonNull
    @Override
    protected BaseDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RechargeDialog dialog = new RechargeDialog(getContext());
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the help page when it is visible and consumes the key; otherwise
                // returning false leaves the key to the dialog's normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && ObjectUtils.isNotNull(helpFragment) && helpFragment.isVisible()) {
                    closeHelpFragment();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    /**
     * dismiss() is redirected to the fragment's animated dismissDialog. dismissDirectly reaches
     * the real dismiss, and is what the animation end and the charge-link path call.
     */
    private class RechargeDialog extends BaseDialog {
        RechargeDialog(Context context) {
            super(context);
        }

        void dismissDirectly() {
            super.dismiss();
        }

        @Override
        public void dismiss() {
            dismissDialog();
        }
    }
}
