/*
 * Platform-wide ranking screen: it sets the toolbar title from the intent, shows a background
 * effect, and places a PlatformRankingBoardSummaryFragment built from the intent extras into the
 * content frame. The toolbar action opens an area popup, and choosing an area stores it in
 * selectedArea, relabels the action and rebuilds the summary fragment with the same extras.
 * getSelectedArea exposes that choice through PlatformRankingHost. Page changes update the page
 * type and swap the Lottie background animation for the new position.
 */
package com.live.common.old.rankingboard.platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.sys.utils.PrefUtils;
import base.widget.toolbar.ToolbarUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.live.common.old.rankingboard.RankingBoardBaseActivity;
import com.live.common.old.rankingboard.RankingBoardMapper;
import com.live.common.old.rankingboard.platform.popup.PlatformRankingPopup;

import java.util.List;

import lib.basement.R;

import widget.ui.view.TipsHelperView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * 平台总榜单
 */
public class PlatformRankingBoardActivity extends RankingBoardBaseActivity implements View.OnClickListener, PlatformRankingHost {
    private ImageView bgEffectView;
    private LottieAnimationView animationView;
    private TextView actionTextView;

    private PlatformRankingPopup areaPopup;
    private TipsHelperView tipsView;

    /**
     * Accepts only 0 or 1, set through switchArea; it starts at 0.
     */
    private int selectedArea;

    {
        selectedArea = 0;
    }

    @Override
    protected void fillGradientColors(List<int[]> result) {
        result.add(new int[]{0xFF7558FF, 0xFFCB56FF});
        result.add(new int[]{0xFFF56363, 0xFFFF993E});
        result.add(new int[]{0xFFFF58B0, 0xFFB561FF});
    }

    private void initViews(Intent intent) {
        bgEffectView = findViewById(R.id.id_bg_effect_iv);
        animationView = findViewById(R.id.id_lottie_animation_view);
        actionTextView = findViewById(R.id.id_tb_action_tv);
        tipsView = findViewById(R.id.id_tips_helper_view);
        ViewUtil.setOnClickListener(this, findViewById(R.id.id_tb_action_ll));

        String title = intent.getStringExtra("title");
        Bundle bundle = intent.getExtras();

        ToolbarUtils.setTitle(toolbar, title);
        showBgEffect(bgEffectView, null);

        // The tips are dropped by setting tipsView to null on later shows, so onClick has nothing
        // left to dismiss.
        if (PrefUtils.isFirstShow("TAG_PLATFORM_RANKING_AREA_TIPS")) {
            // The tips close themselves after 4000 ms.
            tipsView.showAutoDismissTips(4000, true, true);
        } else {
            tipsView = null;
        }

        showSummaryFragment(bundle);
    }

    private void loadBgAnimation(int pagePosition) {
        String animationFile = RankingBoardMapper.getBgAnimationFile(pagePosition);
        // A null or empty file name clears the view to a transparent color instead of playing an
        // animation.
        if (ObjectUtils.isEmpty(animationFile)) {
            animationView.setImageResource(R.color.transparent);
        } else {
            animationView.setAnimation(animationFile);
            animationView.playAnimation();
        }
    }

    private void showSummaryFragment(Bundle bundle) {
        Fragment fragment = new PlatformRankingBoardSummaryFragment();
        fragment.setArguments(bundle);
        // replace removes the previous summary fragment, so each call builds a fresh one.
        // commitNowAllowingStateLoss runs at once and does not throw if state has already been
        // saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.id_fragment_content_fl, fragment)
                .commitNowAllowingStateLoss();
    }

    private void switchArea(int selectedArea) {
        // The popup is dismissed first, even when the choice turns out to be unchanged or invalid.
        if (ObjectUtils.isNotNull(areaPopup)) {
            areaPopup.dismiss();
        }
        // e.g. with area 0 selected, choosing 0 again returns here and the board is not reloaded;
        // values other than 0 and 1 are ignored below.
        if (selectedArea == this.selectedArea) {
            return;
        }
        if (selectedArea == 0 || selectedArea == 1) {
            this.selectedArea = selectedArea;
        } else {
            return;
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Area 0 shows the local label and area 1 shows the global label.
        int stringId = (selectedArea == 0 ? R.string.string_platform_local_board : R.string.string_platform_global_board);
        TextViewUtils.setText(actionTextView, stringId);
        // The original intent extras are reused, so only selectedArea differs between rebuilds.
        showSummaryFragment(bundle);
    }

    @Override
    public int getSelectedArea() {
        return selectedArea;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_tb_action_ll) {
            // The first-show tips are dismissed on the first tap and then dropped, so this happens
            // at most once.
            if (ObjectUtils.isNotNull(tipsView)) {
                tipsView.dismissTips(false, true);
                tipsView = null;
            }
            // The popup is created on first use and then reused, with this activity as its
            // listener.
            if (ObjectUtils.isNull(areaPopup)) {
                areaPopup = new PlatformRankingPopup(this);
                areaPopup.setListener(this);
            }
            int w6 = ResourceUtils.dpToPx(6f);
            int w16 = ResourceUtils.dpToPx(16f);
            // The popup is centred below the action text, with the 6dp and 16dp offsets converted
            // to pixels.
            areaPopup.showCenterBelow(actionTextView, w6, w16);
        } else if (id == R.id.id_area_local_ll) {
            switchArea(0);
        } else if (id == R.id.id_area_global_ll) {
            switchArea(1);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks views up by id.
        setContentView(R.layout.activity_platform_ranking_board);
        initViews(getIntent());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The page type comes from the inherited pageTypes list at the same index as the selected
        // page.
        showPageType(pageTypes.get(position));
        loadBgAnimation(position);
    }
}
