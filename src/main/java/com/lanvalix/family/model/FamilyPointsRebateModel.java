package com.lanvalix.family.model;

/**
 * A family's points and rebate as the server tells them (FamilyPointsRebateDetailHandler): the
 * month's experience, the points the owner may still hand out, the user's own points and the coins
 * they exchange for, the pages of the records, help and rules, and the month's rebate task.
 */
public class FamilyPointsRebateModel {

    /** The month's rebate task: its level span, the levels reached of all and the points it gives. */
    public static class RebateTaskDetail {
        private long initLevelExperience;
        private long endLevelExperience;
        private long nextLevelExperience;
        private int level;
        private int totalNumberTasks;
        private long returnPointValue;

        public void setInitLevelExperience(long initLevelExperience) {
            this.initLevelExperience = initLevelExperience;
        }

        public void setEndLevelExperience(long endLevelExperience) {
            this.endLevelExperience = endLevelExperience;
        }

        public void setNextLevelExperience(long nextLevelExperience) {
            this.nextLevelExperience = nextLevelExperience;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTotalNumberTasks(int totalNumberTasks) {
            this.totalNumberTasks = totalNumberTasks;
        }

        public void setReturnPointValue(long returnPointValue) {
            this.returnPointValue = returnPointValue;
        }

        public long getLevelStartExp() {
            return initLevelExperience;
        }

        public long getLevelEndExp() {
            return endLevelExperience;
        }

        /** The task levels reached. */
        public int getCompletedCount() {
            return level;
        }

        public int getTotalCount() {
            return totalNumberTasks;
        }

        public long getReceivePoints() {
            return returnPointValue;
        }
    }

    private long experiencePointsForMonth;
    private long currentlyAvailableGiftPoints;
    private long myScores;
    private String historicalAllocationRecord;
    private String rebateRecord;
    private String help;
    private long convertibleGoldCoins;
    private boolean pointsRedemptionStatus;
    private String rulesIntroduction;
    private RebateTaskDetail rebateTaskDetail;

    public void setExperiencePointsForMonth(long experiencePointsForMonth) {
        this.experiencePointsForMonth = experiencePointsForMonth;
    }

    public void setCurrentlyAvailableGiftPoints(long currentlyAvailableGiftPoints) {
        this.currentlyAvailableGiftPoints = currentlyAvailableGiftPoints;
    }

    public void setMyScores(long myScores) {
        this.myScores = myScores;
    }

    public void setHistoricalAllocationRecord(String historicalAllocationRecord) {
        this.historicalAllocationRecord = historicalAllocationRecord;
    }

    public void setRebateRecord(String rebateRecord) {
        this.rebateRecord = rebateRecord;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setConvertibleGoldCoins(long convertibleGoldCoins) {
        this.convertibleGoldCoins = convertibleGoldCoins;
    }

    public void setPointsRedemptionStatus(boolean pointsRedemptionStatus) {
        this.pointsRedemptionStatus = pointsRedemptionStatus;
    }

    public void setRulesIntroduction(String rulesIntroduction) {
        this.rulesIntroduction = rulesIntroduction;
    }

    public void setRebateTaskDetail(RebateTaskDetail rebateTaskDetail) {
        this.rebateTaskDetail = rebateTaskDetail;
    }

    /** The month's experience. */
    public long getCurrentExp() {
        return experiencePointsForMonth;
    }

    /** The points the owner may still hand out to members. */
    public long getActivePoints() {
        return currentlyAvailableGiftPoints;
    }

    /** The user's own points, which exchange for coins. */
    public long getExchangeablePoints() {
        return myScores;
    }

    /** The user's own points (as the member's page names them). */
    public long getPoints() {
        return myScores;
    }

    /** The coins the user's points exchange for (as the member's page names them). */
    public long getRebateRatio() {
        return convertibleGoldCoins;
    }

    public String getRuleUrl() {
        return rulesIntroduction;
    }

    /** The coins the user's points exchange for. */
    public long getRebateCap() {
        return convertibleGoldCoins;
    }

    public String getDistributeHistoryUrl() {
        return historicalAllocationRecord;
    }

    public String getHelpUrl() {
        return help;
    }

    public boolean isExchangeVisible() {
        return pointsRedemptionStatus;
    }

    public String getRuleIntroUrl() {
        return rulesIntroduction;
    }

    public RebateTaskDetail getRebateTaskDetail() {
        return rebateTaskDetail;
    }
}
