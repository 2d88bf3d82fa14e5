/*
 * Pairs an income amount with its source type, where each source type carries the ARGB colour that
 * IncomeDetailLayout uses for that source's slice in the pie graph.
 */
package com.lanvalix.md.income.widget;

import java.io.Serializable;

public class IncomeData implements Serializable {

    private long incomeCoin;
    private IncomeType incomeType;

    public IncomeData(long incomeCoin, IncomeType incomeType) {
        this.incomeCoin = incomeCoin;
        this.incomeType = incomeType;
    }

    public long getIncomeCoin() {
        return incomeCoin;
    }

    public IncomeType getIncomeType() {
        return incomeType;
    }

    public enum IncomeType {

        /**
         * Colours are packed ARGB ints with alpha 0xFF, so every slice is drawn fully opaque.
         */
        LIVE(0xFF3ED3B1),// 收益（来源：直播）
        SILVER_COIN(0xFFFF7D00),   //银币
        CHAT(0xFF667AFF),// 收益（来源：聊天）
        GUARDIAN(0xFFFFBE0D),// 收益（来源：守护团）
        SYTATO_GIFT(0xFF00D3ED),// 收益（来源：连麦礼物）
        REWARD(0xFFFF577B),// 收益（来源：个人奖励）
        SUPER_WINNER(0xFF935BFF),// 收益（来源：超级奖）
        OTHER(0xFF33D000),// 收益（来源：其它）
        CHAT_REVENUE(0xFFF84D74),// 私聊收益
        VOICE_VIDEO_REVENUE(0xFF8426FF);// 语音视频收益

        private final int color;

        IncomeType(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}
