/*
 * Fills the current user's guardian card with avatar, display name, level badge, level range,
 * experience text, progress bar, remaining time and an upgrade button. setUpViews reads a
 * GuardInfo. With status 1 it styles the card as expired: grey text, expire backgrounds, a tip in
 * place of the upgrade button and a swapped shadow. Otherwise it shows progress and, at the top
 * level, the max-level text in place of the upgrade button. Clicks on the upgrade button go to the
 * UpgradeListener passed to setUpViews.
 */
package com.live.guardian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.live.guardian.model.GuardInfo;
import com.live.guardian.util.GuardianTimeFormatter;
import com.live.level.widget.GuardianLevelViewBig;
import com.live.level.widget.GuardianProgressView;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;

import app.res.Colors;
import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class GuardianMeInfoCardView extends ConstraintLayout implements View.OnClickListener {

    /**
     * The host implements this to react to the upgrade button; setUpViews stores it and onClick
     * calls it.
     */
    interface UpgradeListener {
        void onUpgradeClick();
    }

    private TextView levelStartText;
    private TextView levelEndText;
    private TextView expText;
    private GuardianProgressView progressView;
    private MicoImageView avatarView;
    private TextView nameText;
    private TextView leftTimeText;
    private GuardianLevelViewBig levelView;
    private TextView levelUpText;
    private TextView levelUpMaxText;
    private ImageView levelBgView;
    private ImageView crownBgView;
    private ConstraintLayout cardLayout;
    private FrameLayout cardRoot;

    private UpgradeListener upgradeListener;

    /**
     * Inflates nothing and binds no children, so only the XML constructor builds a card that
     * setUpViews can fill.
     */
    public GuardianMeInfoCardView(Context context) {
        super(context);
    }

    public GuardianMeInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, Layouts.layout_guard_me_info_card, this);
        initViews();
        ViewUtil.setOnClickListener(this, levelUpText);
    }

    /**
     * The percentage is round(exp / maxExp * 100): exp 250 with maxExp 1000 gives 25, and exp 1
     * with maxExp 3 gives 33. When exp reaches or passes maxExp, including maxExp 0, it is set to
     * 100 without dividing. The clamp keeps negative exp at 0. Only the active case shows the
     * upgrade button; setUpViews hides it again for the max level.
     */
    private void updateProgress(long exp, long maxExp, boolean isExpire) {
        int expProgress = 0;
        if (maxExp > exp) {
            expProgress = (int) Math.round((exp * 1.0 / maxExp) * 100);
        } else {
            expProgress = 100;
        }
        if (!isExpire) {
            ViewVisibleUtils.setVisibleGone(levelUpText, true);
        }
        progressView.setProgress(MathUtils.clamp(expProgress, 0, 100), isExpire);
    }

    private void initViews() {
        cardLayout = this.findViewById(Ids.cl_guard_level_card);
        progressView = this.findViewById(Ids.pb_level_guard);
        expText = this.findViewById(Ids.tv_level_exp);
        levelStartText = this.findViewById(Ids.tv_level_start);
        levelEndText = this.findViewById(Ids.tv_level_end);
        avatarView = this.findViewById(Ids.iv_avatar_normal);
        nameText = this.findViewById(Ids.tv_guard_me_name);
        leftTimeText = this.findViewById(Ids.tv_guard_left_time);
        levelView = this.findViewById(Ids.gv_guard_me_level);
        levelUpText = this.findViewById(Ids.tv_level_up);
        levelUpMaxText = this.findViewById(Ids.tv_level_up_max);
        levelBgView = this.findViewById(Ids.iv_guard_level_bg);
        crownBgView = this.findViewById(Ids.iv_guard_crown_bg);
        // initViews inserts the active shadow at index 0 of this container, behind the card
        // content. setUpViews relies on that index when it swaps in the inactive shadow.
        cardRoot = this.findViewById(Ids.fl_guard_card_root);

        // 增加阴影
        cardRoot.addView(LayoutInflater.from(getContext()).inflate(Layouts.layout_shadow_guard_active, null), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Ids.tv_level_up) {
            if (upgradeListener != null) {
                upgradeListener.onUpgradeClick();
            }
        }
    }

    public void setUpViews(GuardInfo guardInfo, UpgradeListener upgradeListener) {
        // A null GuardInfo leaves the card and the stored listener unchanged. A missing current
        // user returns after the listener is stored but before any view is filled.
        if (guardInfo == null) {
            return;
        }
        this.upgradeListener = upgradeListener;
        UserInfo userInfo = CurrentUserProvider.getCurrentUser();
        if (ObjectUtils.isNull(userInfo)) {
            return;
        }
        ImageLoader.loadUserAvatar(userInfo, ImageSourceType.AVATAR_MID, avatarView);
        TextViewUtils.setText(nameText, userInfo.getDisplayName());
        levelView.setGuardianLevel(guardInfo.level);
        levelView.updateStyle(true, true);
        TextViewUtils.setText(levelStartText, ResourceUtils.getString(Strings.string_guardian_lv_simple, guardInfo.level + ""));
        TextViewUtils.setText(levelEndText, ResourceUtils.getString(Strings.string_guardian_lv_simple, guardInfo.maxLevel + ""));
        TextViewUtils.setText(expText, guardInfo.exp + "/" + guardInfo.maxExp);
        // expireTime is formatted by GuardianTimeFormatter and placed into the remaining-time
        // string.
        TextViewUtils.setText(leftTimeText, ResourceUtils.getString(Strings.string_625_guardian_info6, GuardianTimeFormatter.format(guardInfo.expireTime) + ""));
        // Status 1 is handled as an expired guardianship.
        if (guardInfo.status == 1) {
            cardLayout.setBackground(ResourceUtils.getDrawable(Drawables.bg_guardian_info_card_expire));
            levelStartText.setBackground(ResourceUtils.getDrawable(Drawables.bg_guardian_level_text_expire));
            levelEndText.setBackground(ResourceUtils.getDrawable(Drawables.bg_guardian_level_text_expire));
            // Passing true keeps updateProgress from showing the upgrade button, which is then
            // hidden in favor of the expire tip.
            updateProgress(guardInfo.exp, guardInfo.maxExp, true);
            ViewVisibleUtils.setVisibleGone(levelUpText, false);
            ViewVisibleUtils.setVisibleGone(levelUpMaxText, true);
            nameText.setTextColor(ResourceUtils.getColor(Colors.colorAAAAAA));
            leftTimeText.setTextColor(ResourceUtils.getColor(Colors.colorAAAAAA));
            expText.setTextColor(ResourceUtils.getColor(Colors.colorAAAAAA));
            levelUpMaxText.setText(Strings.guard_expire_tip);
            levelUpMaxText.setTextColor(ResourceUtils.getColor(Colors.color636B82));
            ImageLoader2.setDrawable(levelBgView, Drawables.icon_guard_me_info_a_expire);
            ViewVisibleUtils.setVisibleGone(crownBgView, false);
            levelView.updateStyle(false, true);

            // 非激活，阴影修改
            if (cardRoot.getChildCount() > 1) {
                // More than one child means the active shadow from initViews still sits at index 0
                // next to the card content. It is replaced by the inactive shadow at the same
                // index.
                cardRoot.removeViewAt(0);
                cardRoot.addView(LayoutInflater.from(getContext()).inflate(Layouts.layout_shadow_guard_not_active, null), 0);
            }
        } else {
            updateProgress(guardInfo.exp, guardInfo.maxExp, false);
            // At the top level there is nothing to upgrade to, so the max-level text replaces the
            // upgrade button that updateProgress has just shown.
            if (guardInfo.maxLevel == guardInfo.level) {
                ViewVisibleUtils.setVisibleGone(levelUpText, false);
                ViewVisibleUtils.setVisibleGone(levelUpMaxText, true);
            }
        }
    }
}
