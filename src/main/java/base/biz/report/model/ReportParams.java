package base.biz.report.model;

/**
 * What a report is about, handed to the report screens: the report type, the reported user and
 * the room, feed, group or call it concerns, and whether the chosen reason goes back to the caller.
 */
public class ReportParams {
    private final int type;
    private long uid;
    private long roomId;
    private long feedId;
    private long feedOwnerId;
    private long groupId;
    private String groupName;
    private int callType;
    private boolean shouldResult;

    private ReportParams(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getFeedId() {
        return feedId;
    }

    public long getFeedOwnerId() {
        return feedOwnerId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getCallType() {
        return callType;
    }

    public boolean isShouldResult() {
        return shouldResult;
    }

    public static class Builder {
        private final ReportParams params;

        public Builder(int type) {
            params = new ReportParams(type);
        }

        public Builder setUid(long uid) {
            params.uid = uid;
            return this;
        }

        public Builder setFeedId(long feedId) {
            params.feedId = feedId;
            return this;
        }

        public Builder setCallType(int callType) {
            params.callType = callType;
            return this;
        }

        public Builder setShouldResult(boolean shouldResult) {
            params.shouldResult = shouldResult;
            return this;
        }

        public ReportParams build() {
            return params;
        }
    }
}
