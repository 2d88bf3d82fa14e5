/*
 * Custom LinearLayout that shows one month's income breakdown: onFinishInflate looks up the number
 * views, the rows whose visibility is toggled and the pie graph, and setIncomeDetails then fills
 * them from a MonthlyIncome. Each source amount is written as plain text, rows and detail buttons
 * are shown or gone by flags on the data, and the nonzero amounts become coloured pie slices
 * through buildPieData, or a single fixed-colour ring when every charted amount is zero. The last
 * built pie data is kept in pieData so updatePieGraph can push it to the graph again later.
 * setIncomeDetails must run after inflation, because it uses the views found there.
 */
package com.lanvalix.md.income.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.common.utils.ObjectUtils;
import base.sys.web.WebUrlUtils;
import base.sys.web.WebNavigator;

import com.lanvalix.md.income.model.MonthlyIncome;

import core.common.log.Logger;

import app.res.IdRes2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

//我的收益 -> 我的收益明细
public class IncomeDetailLayout extends LinearLayout {

    PieGraphView pieGraph;

    View othersView;
    View silverCoinLevelView;
    View goldenHeartLevelView;

    TextView liveNum;//收益
    TextView awardNum;// 收益（来源：个人奖励）
    TextView othersNum;// 收益（来源：其它）
    TextView guardianNum;// 收益（来源：守护团）
    TextView chatNum;// 聊天收益
    TextView sytaToGiftNum;//连麦收益
    TextView superWinNum;//超级赢
    TextView silverCoinNum;//银币
    TextView goldenHeartNum;//金心
    TextView chatRevenueNum;// 私聊收益
    TextView chatDetailView;//私聊收益明细按钮
    TextView voiceVideoNum;// 语音/视频收益
    TextView voiceVideoDetailView;//语音/视频收益明细按钮
    View chatLayout;//私聊收益布局
    View voiceVideoLayout;//语音/视频收益布局

    public IncomeDetailLayout(Context context) {
        super(context);
    }

    /**
     * Last data passed to the graph by setIncomeDetails; null until that method first runs.
     */
    private PieGraphView.PieData pieData;

    public IncomeDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomeDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A single slice with value 100 fills the whole ring in one fixed colour, used when there is
     * nothing to chart.
     */
    private PieGraphView.PieData defaultPieData() {
        PieGraphView.PieData pieData = new PieGraphView.PieData();
        PieGraphView.PieSlice entry = new PieGraphView.PieSlice();
        entry.value = 100;
        entry.color = 0xFFE6E8EB;
        pieData.slices = new PieGraphView.PieSlice[]{entry};
        return pieData;
    }

    /**
     * Turns each IncomeData into a slice whose value is the amount and whose colour comes from its
     * type, keeping list order; zero amounts are skipped, so an input of live 5, chat 0, reward 3
     * yields two slices, 5 then 3. Negative amounts are not filtered here.
     */
    private PieGraphView.PieData buildPieData(List<IncomeData> list) {
        PieGraphView.PieData pieData = new PieGraphView.PieData();
        List<PieGraphView.PieSlice> entryList = new ArrayList<>();
        for (IncomeData data : list) {
            long incomeCoin = data.getIncomeCoin();
            int incomeColor = data.getIncomeType().getColor();
            if (incomeCoin != 0) {
                PieGraphView.PieSlice entry = new PieGraphView.PieSlice();
                entry.value = incomeCoin;
                entry.color = incomeColor;
                entryList.add(entry);
            }
        }

        // The slices field is an array, so the list is copied into an array of the exact size.
        PieGraphView.PieSlice [] pie = new PieGraphView.PieSlice[entryList.size()];
        entryList.toArray(pie);
        pieData.slices = pie;

        return pieData;
    }

    /**
     * Reapplies the stored pie data; does nothing if setIncomeDetails has not run yet.
     */
    public void updatePieGraph() {
        if (null != pieData) {
            pieGraph.setData(pieData);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the ids are not looked up, so the fields stay null.
        if (isInEditMode()) {
            return;
        }
        liveNum = findViewById(IdRes2.tv_income_src_live_num);
        awardNum = findViewById(IdRes2.tv_income_src_award_num);
        othersNum = findViewById(IdRes2.tv_income_others_num);
        othersView = findViewById(IdRes2.id_income_others_view);
        guardianNum = findViewById(IdRes2.tv_income_guardian_num);
        chatNum = findViewById(IdRes2.tv_income_chat_num);
        pieGraph = findViewById(IdRes2.pg_diamonds_source);
        sytaToGiftNum = findViewById(IdRes2.tv_income_link_gift_num);
        superWinNum = findViewById(IdRes2.tv_income_super_win_num);
        silverCoinNum = findViewById(IdRes2.tv_income_src_silver_coin_num);
        silverCoinLevelView = findViewById(IdRes2.id_sliver_coin_lv);
        goldenHeartNum = findViewById(IdRes2.id_golden_heart_num_tv);
        goldenHeartLevelView = findViewById(IdRes2.id_golden_heart_lv);
        chatRevenueNum = findViewById(IdRes2.tv_chat_num);
        chatDetailView = findViewById(IdRes2.tv_chat_detail);
        chatLayout = findViewById(IdRes2.id_rl_chat);
        voiceVideoNum = findViewById(IdRes2.tv_voice_video_num);
        voiceVideoDetailView = findViewById(IdRes2.tv_voice_video_detail);
        voiceVideoLayout = findViewById(IdRes2.id_rl_voice_video);

        // Ring width and inner fill are fixed once here, before any data is set.
        pieGraph.setRingWidthFactor(0.5f);
        pieGraph.setInnerColor(0xFFFAFAFA);
    }

    /**
     * Accepts a null detail: every amount then stays 0 and every show flag false, so only zeros
     * are displayed, optional rows and detail buttons are gone, and the pie falls back to the
     * default ring.
     */
    public void setIncomeDetails(final MonthlyIncome diamondDetail) {

        Logger.d("setIncomeDetails:" + diamondDetail);

        long liveIncome = 0; // 直播
        long personalRewardIncome = 0; // 个人奖励
        long otherReward = 0; // 其它来源收益
        long sytaToGift = 0;//连麦收益
        long chatIncome = 0; // 聊天收益
        long guardianInCome = 0;// 守护团收益
        long superWinner = 0;//超级赢
        long silverCoin = 0;//银币
        boolean showSilverCoinLv = false;//银币等级
        boolean showGoldenHeartLevel = false;//金心等级
        long goldenHeart = 0;//金心
        long chatRevenueCount = 0;//私聊总收益
        boolean showChatRevenue = false;//显示私聊总收益
        long voiceVideoRevenue = 0;//语音视频总收益
        boolean showVoiceVideoRevenue = false;//显示语音视频总收益
        if (!ObjectUtils.isNull(diamondDetail)) {
            liveIncome = diamondDetail.getLiveIncome();
            personalRewardIncome = diamondDetail.getRewardIncome();
            otherReward = diamondDetail.getOtherIncome();
            sytaToGift = diamondDetail.getSytaToGiftIncome();
            chatIncome = diamondDetail.getChatIncome();
            guardianInCome = diamondDetail.getGuardianIncome();
            superWinner = diamondDetail.getSuperWinnerIncome();
            silverCoin = diamondDetail.getSilverCoin();
            showSilverCoinLv = diamondDetail.isShowSilverCoinLevel();//银币等级
            goldenHeart = diamondDetail.getGoldenHeart();
            showGoldenHeartLevel = diamondDetail.isShowGoldenHeartLevel();
            showChatRevenue = diamondDetail.isShowChatRevenue();
            chatRevenueCount = diamondDetail.getChatRevenue();
            voiceVideoRevenue = diamondDetail.getVoiceVideoRevenue();
            showVoiceVideoRevenue = diamondDetail.isShowVoiceVideoRevenue();
        }

        // Amounts are shown as raw decimal numbers with no formatting.
        TextViewUtils.setText(liveNum, String.valueOf(liveIncome));
        TextViewUtils.setText(awardNum, String.valueOf(personalRewardIncome));
        TextViewUtils.setText(guardianNum, String.valueOf(guardianInCome));
        TextViewUtils.setText(sytaToGiftNum, String.valueOf(sytaToGift));
        TextViewUtils.setText(chatNum, String.valueOf(chatIncome));
        TextViewUtils.setText(silverCoinNum, String.valueOf(silverCoin));
        TextViewUtils.setText(superWinNum, String.valueOf(superWinner));
        // The golden heart amount is shown here but is left out of both the all-zero test and the
        // pie slices below.
        TextViewUtils.setText(goldenHeartNum, String.valueOf(goldenHeart));
        TextViewUtils.setText(chatRevenueNum, String.valueOf(chatRevenueCount));
        TextViewUtils.setText(voiceVideoNum, String.valueOf(voiceVideoRevenue));

        ViewVisibleUtils.setVisibleGone(showSilverCoinLv, silverCoinLevelView);
        ViewVisibleUtils.setVisibleGone(showGoldenHeartLevel, goldenHeartLevelView);
        ViewVisibleUtils.setVisibleGone(showChatRevenue, chatLayout);
        // The detail button needs a non-null detail whose isShowDetail is true; the same flag
        // decides whether the opened page gets a month parameter.
        ViewVisibleUtils.setVisibleGone(!ObjectUtils.isNull(diamondDetail) && diamondDetail.isShowDetail(), chatDetailView);
        chatDetailView.setOnClickListener(view -> {
            // The cast assumes this view was inflated with an Activity context. The map is built
            // when the button is clicked, reading the diamondDetail captured by the lambda.
            WebNavigator.open((Activity) getContext(), WebUrlUtils.buildUrl("/mico/builtin/chat/interaction/reward/record.html", new HashMap<String, String>() {
                {
                    if (diamondDetail.isShowDetail()) {
                        put("month", diamondDetail.getMonth());
                    }
                }
            }));
        });
        // Voice and video rows follow the same pattern as the private chat rows above, with their
        // own record page.
        ViewVisibleUtils.setVisibleGone(showVoiceVideoRevenue, voiceVideoLayout);
        ViewVisibleUtils.setVisibleGone(!ObjectUtils.isNull(diamondDetail) && diamondDetail.isShowDetail(), voiceVideoDetailView);
        voiceVideoDetailView.setOnClickListener(view -> {
            WebNavigator.open((Activity) getContext(), WebUrlUtils.buildUrl("/mico/builtin/income/video_voice/record.html", new HashMap<String, String>() {
                {
                    if (diamondDetail.isShowDetail()) {
                        put("month", diamondDetail.getMonth());
                    }
                }
            }));
        });

        // The others row appears only for a positive amount, so zero or negative values hide it,
        // though the number is still written.
        boolean showOthers = otherReward > 0;
        ViewVisibleUtils.setVisibleGone(othersView, showOthers);
        TextViewUtils.setText(othersNum, String.valueOf(otherReward));

        // Tests the ten charted amounts; if all are zero the pie gets the single default slice,
        // otherwise the nonzero ones become slices, e.g. live 40 and chat revenue 10 alone give a
        // ring split 40 to 10 in the LIVE and CHAT_REVENUE colours.
        if (liveIncome == 0 && personalRewardIncome == 0 && otherReward == 0 && chatIncome == 0
                && guardianInCome == 0 && sytaToGift == 0 && silverCoin == 0
                && superWinner == 0 && chatRevenueCount == 0 && voiceVideoRevenue == 0) {
            pieData = defaultPieData();
        } else {
            // The order of this list sets the slice order in the graph.
            pieData = buildPieData(Arrays.asList(
                    new IncomeData(liveIncome, IncomeData.IncomeType.LIVE),
                    new IncomeData(silverCoin, IncomeData.IncomeType.SILVER_COIN),
                    new IncomeData(chatIncome, IncomeData.IncomeType.CHAT),
                    new IncomeData(guardianInCome, IncomeData.IncomeType.GUARDIAN),
                    new IncomeData(sytaToGift, IncomeData.IncomeType.SYTATO_GIFT),
                    new IncomeData(personalRewardIncome, IncomeData.IncomeType.REWARD),
                    new IncomeData(superWinner, IncomeData.IncomeType.SUPER_WINNER),
                    new IncomeData(otherReward, IncomeData.IncomeType.OTHER),
                    new IncomeData(chatRevenueCount, IncomeData.IncomeType.CHAT_REVENUE),
                    new IncomeData(voiceVideoRevenue, IncomeData.IncomeType.VOICE_VIDEO_REVENUE)
            ));
        }
        // Hands the new data to the graph on every call, including the default ring.
        pieGraph.setData(pieData);
    }

}
