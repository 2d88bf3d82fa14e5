/*
 * Hosts the first level of a room ranking board: a pager with a tab bar whose pages call back here
 * through RoomRankingBoardCallback to request coins, heart or share ranks for the room named by
 * the "room_identity" extra. Tab selections become pager pages through RankingBoardMapper.
 * Second-level pages report through onPageChanged, which records the page and shows the top-1 ride
 * image only for page 2. When the first-level pager leaves page 0, the image is hidden. identity
 * must be set before setupPager runs, because the adapter is built from identity.uin.
 */
package com.live.common.old.rankingboard.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.rank.LiveRankTimeType;
import base.syncbox.model.live.rank.LiveRankType;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.old.rankingboard.RankingBoardMapper;
import com.live.common.old.rankingboard.room.adapter.RoomRankingBoardPagerAdapter;
import com.live.common.old.rankingboard.simple.RankingBoardPageListener;
import com.live.common.ui.dialogs.ride.TopRideDialog;

import core.net.api.live.RoomListApi;

import lib.basement.R;
import lib.basement.databinding.ActivityRoomRankingBoardBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.view.utils.ViewPropertyUtil;
import widget.ui.view.utils.ViewUtil;

public class RoomRankingBoardActivity extends BaseMixToolbarVBActivity<ActivityRoomRankingBoardBinding>
        implements OnTabSelectedListener, RoomRankingBoardCallback, RankingBoardPageListener {

    /**
     * Kept so that onDestroy can cancel the slide that is running.
     */
    private ViewPropertyAnimatorCompat topRideAnimator;
    /**
     * Every rank request uses its uin, and each click callback returns early while it is null.
     */
    private RoomIdentityEntity identity;
    /**
     * After normalization, index 0 picks the first-level page and index 1 the second-level page,
     * so the array must hold at least two entries.
     */
    private int[] defaultPosition;
    /**
     * Last second-level page reported through onPageChanged; it is replayed when the first-level
     * pager returns to page 0, so the ride image state is restored.
     */
    private int currentPage;

    /**
     * Shown means translationX 0. Hidden means 82dp toward the end edge, so in RTL the value is
     * negated (82dp becomes -82dp).
     */
    private void animateTop1Ride(boolean doShow) {
        if (ObjectUtils.isNull(getViewBinding())) {
            return;
        }
        boolean rtl = LayoutDirectionUtils.isRtl(this);
        float target;
        if (doShow) {
            target = 0.0f;
        } else {
            target = ResourceUtils.dpToPx(rtl ? -82.0f : 82.0f);
        }
        // Exact equality holds only once the view rests at the target, for example after
        // setupPager's direct set. Calls made mid-slide still start a new animation toward the
        // target.
        if (target == getViewBinding().idTop1RideIv.getTranslationX()) {
            return;
        }
        topRideAnimator = ViewCompat.animate(getViewBinding().idTop1RideIv)
                .translationX(target)
                .setDuration(300L);
        topRideAnimator.start();
    }

    /**
     * Copies the two extras into fields; setupViews reads the same extras again before building
     * the pager.
     */
    private void readIntentExtras(Intent intent) {
        identity = (RoomIdentityEntity) intent.getSerializableExtra("room_identity");
        defaultPosition = intent.getIntArrayExtra("default_position");
    }

    private void setupViews(Intent intent, ActivityRoomRankingBoardBinding viewBinding) {
        // 点击查看 top1 座驾信息
        viewBinding.idTop1RideIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TopRideDialog(RoomRankingBoardActivity.this, 1).show();
            }
        });
        // Returning to page 0 reapplies the remembered second-level page, which shows the ride
        // again only if that page was 2. Any other first-level page hides it.
        viewBinding.idRankingBoardFirstVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    onPageChanged(currentPage);
                } else {
                    animateTop1Ride(false);
                }
            }
        });
        viewBinding.idRankingBoardFirstTabbar.setOnTabClickListener(this);
        identity = (RoomIdentityEntity) intent.getSerializableExtra("room_identity");
        defaultPosition = intent.getIntArrayExtra("default_position");
        // identity has been assigned just above, and setupPager dereferences it when it builds the
        // adapter.
        setupPager(defaultPosition);
    }

    private void setupPager(int[] defaultPos) {
        if (getViewBinding() == null) {
            return;
        }
        // The normalized array replaces the field, so later reads see the same positions the
        // adapter was given.
        defaultPosition = RankingBoardMapper.normalizePositions(defaultPos, 2);
        RoomRankingBoardPagerAdapter adapter = new RoomRankingBoardPagerAdapter(
                getSupportFragmentManager(),
                defaultPosition,
                identity.uin
        );
        // A result of -1 means no tab matches; the selection below then falls back to the diamonds
        // tab.
        int tabIndex = RankingBoardMapper.toTabIndex(defaultPosition[0]);
        // Opening directly on [0, 2] places the ride at 0 with no animation and records page 2,
        // the same state onPageChanged(2) would produce. Every other start places it hidden at
        // 82dp, or -82dp in RTL.
        if (defaultPosition[0] == 0 && defaultPosition[1] == 2) {
            currentPage = 2;
            ViewPropertyUtil.setTranslationX(getViewBinding().idTop1RideIv, 0);
        } else {
            // top1 座驾初始化展示
            float x = ResourceUtils.dpToPx(82.0f);
            if (LayoutDirectionUtils.isRtl(this)) {
                x = -x;
            }
            ViewPropertyUtil.setTranslationX(getViewBinding().idTop1RideIv, x);
        }
        getViewBinding().idRankingBoardFirstVp.setAdapter(adapter);
        getViewBinding().idRankingBoardFirstTabbar.setSelectedTab(tabIndex == -1 ? R.id.id_room_rb_tab_diamonds : tabIndex);
    }


    /**
     * Keeps the ride in step with the second-level page: position 2 slides it in, and any other
     * position slides it out.
     */
    @Override
    public void onPageChanged(int position) {
        this.currentPage = position;
        this.animateTop1Ride(position == 2);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityRoomRankingBoardBinding viewBinding, @Nullable Bundle savedInstanceState) {
        // Extras are read before the views are set up, so identity is already available to the
        // click callbacks and the pager.
        readIntentExtras(getIntent());
        setupViews(getIntent(), viewBinding);
    }

    /**
     * Board type 198 requests the total heart rank and 199 the daily one. Other types request
     * nothing, and dayNumber is not used.
     */
    @Override
    public void onHeartRankClick(Object pageTag, int boardType, int dayNumber) {
        if (ObjectUtils.isNull(identity)) {
            return;
        }
        if (boardType == 198) {
            ApiLiveService.requestRoomRank(pageTag, this.identity.uin,
                    LiveRankType.HEART, LiveRankTimeType.TOTAL);
        } else if (boardType == 199) {
            ApiLiveService.requestRoomRank(pageTag, this.identity.uin,
                    LiveRankType.HEART, LiveRankTimeType.DAY);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 means no enter animation for the screen underneath; this activity slides out
        // to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * A negative dayNumber requests nothing. Board type 197 goes through RoomListApi with the
     * whole identity and dayNumber, which refresh sets to 0 and later loads set to page + 1. Board
     * types 198 and 199 ask for the monthly and daily coins ranks.
     */
    @Override
    public void onCoinsRankClick(Object pageTag, int boardType, int dayNumber) {
        if (ObjectUtils.isNull(identity) || dayNumber < 0) {
            return;
        }
        switch (boardType) {
            case 198://月榜
                ApiLiveService.requestRoomRank(pageTag, this.identity.uin,
                        LiveRankType.COINS, LiveRankTimeType.MONTH);
                break;
            case 199:
                ApiLiveService.requestRoomRank(pageTag, this.identity.uin,
                        LiveRankType.COINS, LiveRankTimeType.DAY);
                break;
            case 197:
                RoomListApi.loadRoomCoinsRank(pageTag, identity, dayNumber);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The animator is cancelled after the base teardown and then dropped, so no slide keeps a
        // reference to the view.
        super.onDestroy();
        ViewUtil.cancelAnimator(topRideAnimator, true);
        topRideAnimator = null;
    }

    /**
     * Maps the tab to a pager page and ignores tabs that map below 0. Direction -1 passes false as
     * the second argument to setCurrentPage.
     */
    @Override
    public void onTabSelected(View view, int tabIndex, int direction) {
        if (getViewBinding() == null) {
            return;
        }
        int i = RankingBoardMapper.toPageIndex(tabIndex);
        if (i < 0) {
            return;
        }
        getViewBinding().idRankingBoardFirstVp.setCurrentPage(i, direction != -1);
    }

    @Override
    public void onTabReselected(View tab, int index) {

    }

    /**
     * Uses the builder's defaults with no further settings.
     */
    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

    /**
     * Same mapping as the heart rank: board type 198 asks for the total and 199 for the daily
     * share rank, and dayNumber is ignored.
     */
    @Override
    public void onShareRankClick(Object pageTag, int boardType, int dayNumber) {
        if (ObjectUtils.isNull(identity)) {
            return;
        }
        if (boardType == 198) {
            ApiLiveService.requestRoomRank(pageTag, this.identity.uin,
                    LiveRankType.SHARE, LiveRankTimeType.TOTAL);
        } else if (boardType == 199) {
            ApiLiveService.requestRoomRank(pageTag, this.identity.uin,
                    LiveRankType.SHARE, LiveRankTimeType.DAY);
        }
    }
}
