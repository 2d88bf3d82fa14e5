/*
 * Purchase dialog for one noble title. showPurchase stores the price to preselect, writes the
 * title into the arguments and shows the dialog. onAttach reads the title back and finds a
 * NobleDataProvider among the fragment's callbacks or its host. initViews then shows the title
 * name and the user's avatar with the title's privilege frame, and installs one
 * NoblePurchasePageFragment holding the provider's positive prices. Page selection records the
 * chosen currency in the arguments.
 */
package com.lanvalix.md.noble.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.GoodsPurchaseCurrency;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;
import base.widget.fragment.LayoutDirectionUtils;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.noble.NobleDataProvider;
import com.lanvalix.md.noble.NoblePurchasePageFragment;
import com.lanvalix.md.noble.core.NobleDataCenter;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import java.util.ArrayList;
import java.util.List;

import widget.ui.view.utils.TextViewUtils;

public class NoblePurchaseDialog extends BasePurchaseDialog {

    /**
     * Title code. It is reset to Title.Unknown.code in onAttach and then overwritten by the
     * "noble_title" argument when present.
     */
    private int nobleTitle;
    /**
     * May stay null if neither lookup finds a provider. The page then gets an empty price list and
     * no privilege avatar.
     */
    private NobleDataProvider priceSource;
    /**
     * Used once by initViews and then cleared there and in onDetach, so a later view creation does
     * not preselect it again. It is not saved in the arguments, so a recreated dialog has none.
     */
    private GoodsPrice pendingPrice;

    public NoblePurchaseDialog() {
        // arguments are filled in by showPurchase before the dialog is shown
        setArguments(new Bundle());
    }

    @Override
    protected void initViews(View viewRoot, @NonNull LayoutInflater layoutInflater) {
        super.initViews(viewRoot, layoutInflater);
        UserInfo userInfo = CurrentUserProvider.getCurrentUser();
        TextViewUtils.setTextOrInvisible(nameView, NobleDataCenter.getNobleTitle(nobleTitle));
        PrivilegeAvatarInfo privilegeAvatarInfo = getPrivilegeAvatarInfo();
        // With no current user, the avatar is loaded with an empty URL and no verification info.
        if (ObjectUtils.nonNull(userInfo)) {
            UserAvatarLoader.displayAvatar(avatarView, privilegeAvatarInfo, userInfo.getAvatar(), ResourceUtils.dpToPx(2.0F),
                    ImageSourceType.AVATAR_MID, userInfo.getUserVerify(), 0L);
        } else {
            UserAvatarLoader.displayAvatar(avatarView, privilegeAvatarInfo, "", ResourceUtils.dpToPx(2.0F),
                    ImageSourceType.AVATAR_MID, null, 0L);
        }

        NobleDataProvider provider = priceSource;
        if (provider != null) {
            // Type 0 marks the first page, the only one that preselects the pending price.
            replaceFragment(createPurchasePage(filterPositivePrices(provider.getPriceList(nobleTitle)), 0, pendingPrice));
        } else {
            replaceFragment(createPurchasePage(new ArrayList<>(), 0, pendingPrice));
        }
        pendingPrice = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        nobleTitle = Title.Unknown.code;
        // The direct callback lookup is tried first, and the host lookup only when it finds
        // nothing.
        priceSource = LayoutDirectionUtils.findCallback(this, NobleDataProvider.class);
        if (ObjectUtils.isNull(priceSource)) {
            priceSource = LayoutDirectionUtils.findCallbackFromHost(this, NobleDataProvider.class);
        }
        Bundle args = getArguments();
        if (ObjectUtils.nonNull(args)) {
            nobleTitle = args.getInt("noble_title", nobleTitle);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pendingPrice = null;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Bundle args = getArguments();
        if (ObjectUtils.nonNull(args)) {
            // Position 1 maps to SilverCoin and every other position to Coin. Only this dialog's
            // arguments change; the page already created keeps its own "type".
            if (position == 1) {
                args.putInt("purchaseType", GoodsPurchaseCurrency.SilverCoin.code);
            } else {
                args.putInt("purchaseType", GoodsPurchaseCurrency.Coin.code);
            }
        }
    }

    private PrivilegeAvatarInfo getPrivilegeAvatarInfo() {
        // Only a valid noble title looks up privilege info, so every other title, or a missing
        // provider or info, yields null.
        if (Title.isNobleValid(nobleTitle)) {
            NoblePrivilegeInfo priceInfo = null;
            if (ObjectUtils.nonNull(priceSource)) {
                priceInfo = priceSource.privilegeInfoAt(nobleTitle);
            }
            if (ObjectUtils.nonNull(priceInfo)) {
                return priceInfo.avatarInfo;
            }
        }
        return null;
    }

    private NoblePurchasePageFragment createPurchasePage(List<GoodsPrice> priceList, int type, GoodsPrice pendingPrice) {
        Bundle args = new Bundle();
        // The page's type is always Coin whatever the type parameter says.
        args.putInt("type", GoodsPurchaseCurrency.Coin.code);

        NoblePurchasePageFragment fragment = new NoblePurchasePageFragment();
        fragment.setArguments(args);
        // only the first page preselects the pending price
        fragment.setPendingDuration(type == 0 ?
                priceList.indexOf(pendingPrice) : -1);
        fragment.setGoodsPrices(priceList);
        return fragment;
    }

    /**
     * The title travels in the arguments, so it survives recreation, while the pending price lives
     * only in a field until initViews consumes it.
     */
    public void showPurchase(FragmentManager manager, int nobleTitle, GoodsPrice pendingPrice) {
        this.pendingPrice = pendingPrice;
        Bundle args = getArguments();
        if (ObjectUtils.nonNull(args)) {
            args.putInt("noble_title", nobleTitle);
        }
        show(manager,"NoblePurchase");
    }
}
