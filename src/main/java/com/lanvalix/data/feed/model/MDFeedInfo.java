/*
 * Holds one square feed entry on top of the base user data: server fields, like and comment
 * counters that are changed locally, and display values derived from them. parseFeedViewType reads
 * feedType, fids, feedText and the extend JSON string. From them it picks the list layout and
 * fills the audio, card, pay, check-in location, label, video and mention members.
 * parseFeedTranslateText fills the translated text and the translation state. Distance and time
 * strings are built in setLocationVO, and their getters rebuild them once the base class's
 * isUdateContentTime check reports them stale. The fields each parse method reads must be set
 * before it is called.
 */
package com.lanvalix.data.feed.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;
import base.sys.location.service.LocationHelper;
import base.sys.timer.TimeFormatter;
import base.sys.utils.LocaleUtils;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.AudioIntroInfo;
import com.lanvalix.data.user.model.MDBaseUser;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserLabel;
import com.lanvalix.md.feed.utils.FeedGuideTipPref;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.api.secure.biz.translate.helper.TranslateHelper;
import core.common.log.Logger;
import libx.android.common.ToolBoxKt;
import widget.emoji.model.EmojiHelper;

/**
 * 【广场feed】
 */
public class MDFeedInfo extends MDBaseUser {

    /* 【动态id】 取自广场 */
    private String feedId;

    /* 【动态文字内容】 */
    private String feedText;

    /* 【动态图片fid列表】 */
    private List<String> fids;

    /* 【点赞数】 取自广场 */
    private long likeCount;

    /* 【评论数】 计算时使用字段 不能因为数据刷新 取自广场 */
    private long commentCount;

    /**
     * 【用户是否已点赞】
     */
    private boolean isLiked;

    /**
     * 【私密动态类型】
     */
    private int feedPrivacyType;

    /**
     * 【动态类型】
     */
    private FeedType feedType;

    /**
     * 【动态创建时间】
     */
    private long createTime;

    /* 地理位置 */
    private LocationVO locationVO;

    /* 是否隐藏位置 */
    private boolean hideLocation;

    /**
     * 【扩展信息】 语音feed时 extend = {...,"audio":"fid"}
     */
    private String extend = "{}";

    /**
     * 【内部运营】
     */
    private OptInfo optInfo;

    /**
     * 【动态语言】
     */
    private String language;

    /**
     * 点赞列表
     */
    private List<UserInfo> likeUsers = new ArrayList<>();

    /**
     * Feed 类型
     */
    private MDFeedViewType feedViewType = MDFeedViewType.FEED_UNKNOWN;

    /* 距离显示字符串，内容过期时刷新 */
    private String distance;

    /* 时间显示字符串，内容过期时刷新 */
    private String timeLine;

    /* 认证 */
    private FeedCard feedCard;

    /*  更新临时标签 */
    private List<UserLabel> userLabels;

    /* 【动态翻译文字内容】 */
    private String feedTranslateText;

    /**
     * 用于判断 是否已经转化为Spannable
     */
    private boolean isSpannableString;

    /* 翻译状态 */
    private MDTranslateState mdTranslateState = MDTranslateState.HIDE;

    /* 语音fid及时长 */
    private String audioFid;
    /**
     * Neither audioFid nor audioTime has a setter; both are filled only by parseFeedViewType for
     * AUDIO feeds, the fid from the "audio" key of extend and the time from
     * AudioIntroInfo.audioIntroTime of that fid, so they stay null and 0 for other types.
     */
    private int audioTime;

    /* 全新 视频 对象 */
    private FeedVideoInfo feedVideoInfo;

    /* 位置签到信息 */
    private FeedLocInfo feedLocInfo;

    /* 提及用户列表 */
    private List<MentionUser> mentionUsers = new ArrayList<>();

    /* 视频feed,View计数 */
    public long videoViewCount;

    /* 是否为付费图片 */
    private boolean isPay;

    /* 判断是否是发送中 */
    private boolean isFakeSend;

    /* 付费图片信息 */
    private FeedPayInfo feedPayInfo;

    /** 引导提示 */
    private FeedGuideTipPref.FeedGuideTip feedGuideTip;

    /**
     * Covers most fields plus the base user info; hideLocation, isFakeSend and feedGuideTip are
     * left out of the text.
     */
    @Override
    public String toString() {
        return "MDFeedInfo{" +
                "feedId='" + feedId + '\'' +
                ", feedText='" + feedText + '\'' +
                ", fids=" + fids +
                ", likeCount=" + likeCount +
                ", commentCount=" + commentCount +
                ", isLiked=" + isLiked +
                ", feedPrivacyType=" + feedPrivacyType +
                ", feedType=" + feedType +
                ", createTime=" + createTime +
                ", locationVO=" + locationVO +
                ", extend='" + extend + '\'' +
                ", optInfo=" + optInfo +
                ", language='" + language + '\'' +
                ", likeUsers=" + likeUsers +
                ", feedViewType=" + feedViewType +
                ", distance='" + distance + '\'' +
                ", timeLine='" + timeLine + '\'' +
                ", feedCard=" + feedCard +
                ", userLabels=" + userLabels +
                ", feedTranslateText='" + feedTranslateText + '\'' +
                ", isSpannableString=" + isSpannableString +
                ", mdTranslateState=" + mdTranslateState +
                ", audioFid='" + audioFid + '\'' +
                ", audioTime=" + audioTime +
                ", feedVideoInfo=" + feedVideoInfo +
                ", feedLocInfo=" + feedLocInfo +
                ", mentionUsers=" + mentionUsers +
                ", videoViewCount=" + videoViewCount +
                ", isPay=" + isPay +
                ", feedPayInfo=" + feedPayInfo +
                ", user=" + getUserInfo() +
                '}';
    }

    /**
     * Two infos of one feed id are the same feed: a list's next page leaves out the feeds it shows
     * (FeedListHandler) by this.
     */
    @Override
    public boolean equals(Object o) {
        // An info with a null feedId equals only itself through the identity check, because the
        // feedId null test fails for any other instance.
        return this == o || o instanceof MDFeedInfo && feedId != null && feedId.equals(((MDFeedInfo) o).feedId);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, giving 0 for a null id, so equal infos share a hash in
        // sets and maps.
        return feedId == null ? 0 : feedId.hashCode();
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedText() {
        return feedText;
    }

    public void setFeedText(String feedText) {
        this.feedText = feedText;
    }

    public List<String> getFids() {
        return fids;
    }

    public void setFids(List<String> fids) {
        this.fids = fids;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * 添加点赞数
     */
    public void setLikeCountAdd() {
        // The isLiked guard makes repeated calls add at most one like; e.g. likeCount 5 becomes 6
        // on the first call and stays 6 on the next.
        if (!isLiked()) {
            setLiked(true);
            this.likeCount = this.likeCount + 1;
            // The current user is inserted at index 0, ahead of users already in the list, so
            // likeUsers must accept insertion; the default ArrayList does.
            likeUsers.add(0, CurrentUserProvider.getCurrentUser());
        }
    }

    /**
     * 扣除点赞数
     */
    public void deleteLikeCount() {
        // Only undoes a like that is currently set, so calling it twice subtracts once.
        if (isLiked()) {
            setLiked(false);
            // The count is floored at 0, so a server count of 0 with isLiked true stays 0 instead
            // of going negative.
            if (this.likeCount > 0) {
                this.likeCount = this.likeCount - 1;
            }
            // List.remove drops the first element that equals the current user, or nothing if none
            // matches.
            likeUsers.remove(CurrentUserProvider.getCurrentUser());
        }
    }

    /**
     * 是否是发送中
     */
    public boolean isFakeSend() {
        return isFakeSend;
    }

    public void setFakeSend(boolean fakeSend) {
        isFakeSend = fakeSend;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * 评论数计算
     */
    public void setCommentCount(boolean isAdd) {
        // Overload that moves the count by one instead of setting it: true adds one, false
        // subtracts one and clamps at 0, e.g. 0 with false stays 0 and 3 with false gives 2.
        if (isAdd) {
            this.commentCount++;
        } else {
            this.commentCount--;
            if (this.commentCount < 0) {
                this.commentCount = 0;
            }
        }

    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public int getFeedPrivacyType() {
        return feedPrivacyType;
    }

    public void setFeedPrivacyType(int feedPrivacyType) {
        this.feedPrivacyType = feedPrivacyType;
    }

    public FeedType getFeedType() {
        return feedType;
    }

    public void setFeedType(FeedType feedType) {
        this.feedType = feedType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置地理位置 并计算与当前自己的位置信息和广场时间显示字符串
     */
    public void setLocationVO(LocationVO locationVO) {
        // Besides storing the location, this rebuilds distance and timeLine; timeLine is formatted
        // from the current createTime, so createTime should be set first or the string reflects
        // the old value until the next stale refresh.
        this.locationVO = locationVO;

        // The distance is rebuilt only when both the feed's location and the own location stored
        // under the "feed" key exist; otherwise the earlier distance string is kept, which is null
        // if it was never computed.
        LocationVO myLocationVO = LocateMkv.getMyLocation("feed");
        if (!ObjectUtils.isNull(locationVO) && !ObjectUtils.isNull(myLocationVO)) {
            // mapDistance takes the feed's and the own latitude and longitude pairs, and
            // readableDistance turns its result into the display string.
            double distance = ToolBoxKt.mapDistance(locationVO.getLatitude(), locationVO.getLongitude(),
                    myLocationVO.getLatitude(), myLocationVO.getLongitude());
            this.distance = LocationHelper.readableDistance(distance);
        }

        // The time string is rebuilt whether or not a location exists, so a feed with a null
        // locationVO still gets a timeLine.
        this.timeLine = TimeFormatter.formatTime(createTime);

        // Stamps this refresh in the base class; isUdateContentTime compares against it to decide
        // when the strings are stale again.
        setUpdateContentTime();
    }

    public boolean isHideLocation() {
        return hideLocation;
    }

    public void setHideLocation(boolean hideLocation) {
        this.hideLocation = hideLocation;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public OptInfo getOptInfo() {
        return optInfo;
    }

    public void setOptInfo(OptInfo optInfo) {
        this.optInfo = optInfo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<UserInfo> getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(List<UserInfo> likeUsers) {
        this.likeUsers = likeUsers;
    }

    public MDFeedViewType getFeedViewType() {
        return feedViewType;
    }

    public void setFeedViewType(MDFeedViewType feedViewType) {
        this.feedViewType = feedViewType;
    }

    public String getDistance() {
        // Refreshes by replaying setLocationVO with the stored location, which also rebuilds
        // timeLine and restamps the refresh time.
        if (isUdateContentTime()) { // 内容过期，更新下广场数据
            setLocationVO(this.locationVO);
        }
        return distance;
    }

    public String getTimeLine() {
        // Same stale check as getDistance; whichever getter runs first refreshes both strings, so
        // the other then finds them current.
        if (isUdateContentTime()) { // 内容过期，更新下广场数据
            setLocationVO(this.locationVO);
        }
        return timeLine;
    }

    public FeedCard getFeedCard() {
        return feedCard;
    }

    public List<UserLabel> getUserLabels() {
        return userLabels;
    }

    public String getFeedTranslateText() {
        return feedTranslateText;
    }

    public void setFeedTranslateText(String feedTranslateText) {
        this.feedTranslateText = feedTranslateText;
    }

    public String getAudioFid() {
        return audioFid;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public FeedGuideTipPref.FeedGuideTip getGuideTipsType() {
        return feedGuideTip;
    }

    public void setFeedGuideTip(FeedGuideTipPref.FeedGuideTip feedGuideTip) {
        this.feedGuideTip = feedGuideTip;
    }

    public FeedVideoInfo getFeedVideoInfo() {
        return feedVideoInfo;
    }

    public FeedLocInfo getFeedLocInfo() {
        return feedLocInfo;
    }

    public MDTranslateState getMdTranslateState() {
        // Falls back to HIDE when setMdTranslateState was given null, so callers get a non-null
        // state.
        return ObjectUtils.isNull(mdTranslateState) ?
                MDTranslateState.HIDE :
                mdTranslateState;
    }

    public void setMdTranslateState(MDTranslateState mdTranslateState) {
        this.mdTranslateState = mdTranslateState;
    }

    public boolean isSpannableString() {
        return isSpannableString;
    }

    public void parseFeedTranslateText() {
        // 翻译文本
        if (FeedType.isTransText(this.feedType) && !ObjectUtils.isEmptyText(feedText)) {

            // Set as soon as the type allows translation and the text is non-empty, even when the
            // checks below skip translating.
            isSpannableString = true;
            UserInfo userInfo = getUserInfo();

            // Translation is tried only when the user exists, the uid is not excluded by
            // ProfileSourceHelper, the text is not empty after EmojiHelper.filter strips emoji,
            // and LocaleUtils.needTranslate accepts the feed language.
            if (!ObjectUtils.isNull(userInfo) && !ProfileSourceHelper.isExcludedUid(userInfo.getUid()) &&
                    !ObjectUtils.isEmptyText(EmojiHelper.filter(feedText)) && LocaleUtils.needTranslate(language)) {
                // The state is first set to show the original and switches to show the translation
                // only if TranslateHelper returns non-empty text, so an empty result leaves the
                // original shown with feedTranslateText empty or null.
                mdTranslateState = MDTranslateState.TRANSLATE_SHOW_ORIGIN;
                feedTranslateText = TranslateHelper.translate(feedText);

                if (!ObjectUtils.isEmptyText(feedTranslateText)) {
                    mdTranslateState = MDTranslateState.TRANSLATE_SHOW_TRANSLATE;
                }
            }
        }
    }

    public List<MentionUser> getMentionUsers() {
        return mentionUsers;
    }

    public long getVideoViewCount() {
        return videoViewCount;
    }

    public void setVideoViewCount(long videoViewCount) {
        this.videoViewCount = videoViewCount;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public FeedPayInfo getFeedPayInfo() {
        return feedPayInfo;
    }

    public void parseFeedViewType() {
        // Resets to FEED_UNKNOWN first, so a null feedType or a type no branch below handles ends
        // as unknown; the other derived members are not reset and keep any earlier values.
        this.feedViewType = MDFeedViewType.FEED_UNKNOWN;
        if (ObjectUtils.isNull(this.feedType)) {
            return;
        }

        // Cleared and refilled in place, so a caller holding the list sees the new mentions; this
        // runs for every non-null type, not only text feeds.
        mentionUsers.clear();
        mentionUsers.addAll(MentionUser.parse(feedText, extend));

        if (FeedType.AUDIO == this.feedType) {
            this.feedViewType = MDFeedViewType.FEED_AUDIO;
            try {
                Logger.d("parseFeedViewType:" + extend);
                // An empty extend or the default "{}" skips parsing and leaves audioFid and
                // audioTime as they were; parse errors are caught and logged, so the view type
                // stays FEED_AUDIO.
                if (!ObjectUtils.isEmptyText(extend) && !extend.equals("{}")) {
                    JsonWrapper extJson = new JsonWrapper(extend);
                    if (!extJson.isNull()) {
                        audioFid = extJson.get("audio");
                        audioTime = AudioIntroInfo.audioIntroTime(audioFid);
                    }
                }
            } catch (Exception e) {
                Logger.e(e);
            }

        } else if (FeedType.isImage(this.feedType)) {
            // Picks the layout from the image count, e.g. 3 fids give FEED_IMAGE_3 and 7 give
            // FEED_IMAGE_MORE; null or empty fids give FEED_IMAGE_NO.
            if (!ObjectUtils.isEmptyCollection(fids)) {
                int fidsLen = fids.size();
                switch (fidsLen) {
                    case 1:
                        feedViewType = MDFeedViewType.FEED_IMAGE_1;
                        break;
                    case 2:
                        feedViewType = MDFeedViewType.FEED_IMAGE_2;
                        break;
                    case 3:
                        feedViewType = MDFeedViewType.FEED_IMAGE_3;
                        break;
                    case 4:
                        feedViewType = MDFeedViewType.FEED_IMAGE_4;
                        break;
                    default:
                        feedViewType = MDFeedViewType.FEED_IMAGE_MORE;
                        break;
                }

            } else {
                this.feedViewType = MDFeedViewType.FEED_IMAGE_NO;
            }

            // 解析feed_card
            if (FeedType.CARD == this.feedType) {
                // Reaching this line means isImage accepted CARD, so a card feed first gets its
                // count-based layout and is downgraded to FEED_UNKNOWN only when the card parsed
                // from extend fails FeedCard.isValidFeedCard.
                this.feedCard = FeedCard.parseFeedCard(this.extend);
                if (!FeedCard.isValidFeedCard(this.feedCard)) {
                    this.feedViewType = MDFeedViewType.FEED_UNKNOWN;
                }
            }
            if (FeedType.SECRET_IMAGE == this.feedType) {
                // SECRET_IMAGE feeds take both the card and the pay info from extend, with no
                // validity check, so their count-based layout stays.
                this.feedCard = FeedCard.parseFeedCard(this.extend);
                this.feedPayInfo = FeedPayInfo.parseFeedPayInfo(this.extend);
            }

            // The check-in location is parsed for every feed in the image branch, whatever the
            // image count.
            this.feedLocInfo = FeedLocInfo.parse(this.extend);
        } else if (FeedType.UPDATE_LABEL == this.feedType) {
            // Label update feeds get their labels from extend through UserLabelParser, replacing
            // any earlier list.
            this.feedViewType = MDFeedViewType.FEED_UPDATE_LABEL;
            userLabels = UserLabelParser.parse(this.extend);

        } else if (FeedType.isVideo(this.feedType)) {
            // Every type isVideo accepts gets FEED_VIDEO; FEED_VIDEO_FORWARD is not set here.
            // Video info, card and check-in location all come from the same extend string, and pay
            // info is parsed only for SECRET_VIDEO.
            this.feedViewType = MDFeedViewType.FEED_VIDEO;

            Logger.d("parseMIXVIDEO extend:" + this.extend);

            this.feedVideoInfo = FeedVideoInfo.parseVideoInfo(this.extend);

            this.feedCard = FeedCard.parseFeedCard(this.extend);
            this.feedLocInfo = FeedLocInfo.parse(this.extend);

            if (FeedType.SECRET_VIDEO == this.feedType) {
                this.feedPayInfo = FeedPayInfo.parseFeedPayInfo(this.extend);
            }
        }
    }

}
