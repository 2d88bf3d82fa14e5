/*
 * Holds the data used to draw the name prefix of a live chat line: the display name and its color,
 * the formatted content, level and title badges, PK, whisper and family data, and gift icon, count
 * and cost. Instances come only from the nested Builder. Its fields start at defaults and are set
 * by chained with-methods. build() hands the Builder to the constructor, which copies each field
 * once. Apart from getDisplayName, which formats the name through the given
 * LiveChattingMsgTextView and adds a separator, every getter returns its stored value.
 */
package com.live.common.ui.adapter;

import android.text.SpannableString;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import com.live.msg.widget.LiveChattingMsgTextView;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.data.user.model.UserFamily;

import app.res.StringRes;

import java.io.Serializable;

public class LiveMsgPrefixInfo implements Serializable {

    //显示名称
    private String displayName;
    //显示名称字体颜色
    private int nameColorRes;
    //格式化后的消息内容
    private CharSequence content;
    //是否是冒号后缀,false为空格,true为冒号
    private boolean isColon;
    //用户等级
    private int userLevel;
    //守护等级
    private final int guardianGrade;
    //贵族称号
    private Title nobleTitle;
    //管理员
    private boolean isAdmin;
    //是否是对方PK消息
    private boolean isOppositePkMsg;
    //是否显示PK消息标记
    private boolean showPkMsgFlag;
    //私信
    private boolean isWhisperMsg;
    //私信文本
    private String whisperText;
    //用户家族信息
    private UserFamily userFamily;
    //礼物图标
    private String msgInnerIconFid;
    //礼物数量
    private int msgInnerNum;
    //礼物花费
    private Long msgGiftCost = null;
    //主播
    private boolean isPresenter;
    //文本消息
    private boolean isTextContent;
    //用户首个勋章
    private String userFirstMedal;
    //富豪等级
    private int richUserLevel;
    //外国人标记
    private boolean isForeigner;

    /**
     * Copies all 21 fields, so Builder calls made after build() do not change this instance. Only
     * the references are copied for content, nobleTitle and userFamily, so changes to those
     * objects are shared.
     */
    public LiveMsgPrefixInfo(Builder builder) {
        this.displayName = builder.displayName;
        this.nameColorRes = builder.nameColorRes;
        this.content = builder.content;
        this.isColon = builder.isColon;
        this.userLevel = builder.userLevel;
        this.nobleTitle = builder.nobleTitle;
        this.isAdmin = builder.isAdmin;
        this.showPkMsgFlag = builder.showPkMsgFlag;
        this.isOppositePkMsg = builder.isOppositePkMsg;
        this.guardianGrade = builder.guardianGrade;
        this.userFamily = builder.userFamily;
        this.isWhisperMsg = builder.isWhisperMsg;
        this.whisperText = builder.whisperText;
        this.msgInnerIconFid = builder.msgInnerIconFid;
        this.msgInnerNum = builder.msgInnerNum;
        this.msgGiftCost = builder.msgGiftCost;
        this.isPresenter = builder.isPresenter;
        this.isTextContent = builder.isTextContent;
        this.richUserLevel = builder.richUserLevel;
        this.userFirstMedal = builder.userFirstMedal;
        this.isForeigner = builder.isForeigner;
    }

    public CharSequence getContent() {
        return this.content;
    }

    /**
     * Returns "" when displayName is empty, so a nameless message gets no separator. Otherwise the
     * view formats the raw name and isColon picks the suffix. Example: "Ann" with isColon true
     * gives the formatted name plus ": ", and with isColon false the formatted name plus one
     * space, as withWhisper sets up.
     */
    public String getDisplayName(LiveChattingMsgTextView liveChattingMsgTextView) {
        if (!ObjectUtils.isEmpty(this.displayName)) {
            String displayName = liveChattingMsgTextView.formatDisplayName(this.displayName);
            if (this.isColon) {
                return displayName + ": ";
            } else {
                return displayName + " ";
            }
        }
        return "";
    }

    /**
     * Signed value from withGuardianGrade: zero or more when built with positive true, zero or
     * less otherwise.
     */
    public int getGuardianGrade() {
        return this.guardianGrade;
    }

    public boolean getIsForeigner() {
        return this.isForeigner;
    }

    /**
     * Null unless withMsgInnerIconAndGiftCost was called with a cost, since the Builder starts it
     * at null.
     */
    public Long getMsgGiftCost() {
        return this.msgGiftCost;
    }

    public String getMsgInnerIconFid() {
        return this.msgInnerIconFid;
    }

    public int getMsgInnerNum() {
        return this.msgInnerNum;
    }

    public int getNameColorRes() {
        return this.nameColorRes;
    }

    public Title getNobleTitle() {
        return this.nobleTitle;
    }

    public int getRichUserLevel() {
        return this.richUserLevel;
    }

    public UserFamily getUserFamily() {
        return this.userFamily;
    }

    public String getUserFirstMedal() {
        return this.userFirstMedal;
    }

    public int getUserLevel() {
        return this.userLevel;
    }

    public String getWhisperText() {
        return this.whisperText;
    }

    public boolean isAdmin() {
        return this.isAdmin;
    }

    public boolean isOppositePkMsg() {
        return this.isOppositePkMsg;
    }

    public boolean isPresenter() {
        return this.isPresenter;
    }

    public boolean isShowPkMsgFlag() {
        return this.showPkMsgFlag;
    }

    public boolean isTextContent() {
        return this.isTextContent;
    }

    public boolean isWhisperMsg() {
        return this.isWhisperMsg;
    }

    @Override
    public String toString() {
        return "LiveMsgPrefixInfo{displayName='" + this.displayName + '\'' + ", nameColorRes=" + nameColorRes + ", content=" + this.content + ", isColon=" + this.isColon + ", userLevel=" + this.userLevel + ", richUserLevel=" + this.richUserLevel + ", nobleTitle=" + this.nobleTitle + ", isAdmin=" + this.isAdmin + ", isPkMsg=" + this.showPkMsgFlag + ", isOppositePkMsg=" + this.isOppositePkMsg + ", getGuardianGrade=" + this.guardianGrade + ", userFamily=" + this.userFamily + ", msgInnerIconFid='" + this.msgInnerIconFid + '\'' + ", msgInnerNum=" + this.msgInnerNum + ", msgGiftCost=" + this.msgGiftCost + ", isWhisperMsg=" + this.isWhisperMsg + ", whisperText='" + this.whisperText + '\'' + ", isPresenter=" + this.isPresenter + ", isTextContent=" + this.isTextContent + ", userFirstMedal='" + this.userFirstMedal + '\'' + '}';
    }

    /**
     * Each with-method mutates this Builder and returns it, and a later call overrides an earlier
     * one. For example, withColon after withWhisper replaces the colon choice that withWhisper
     * made. Unset fields keep the defaults declared here, such as an empty SpannableString for
     * content and Title.Unknown for nobleTitle.
     */
    public static class Builder {
        //礼物花费
        private Long msgGiftCost = null;
        //显示名称
        private String displayName = "";
        //显示名称颜色
        private int nameColorRes = 0;
        //格式化后的消息内容
        private CharSequence content = new SpannableString("");
        //是否是冒号，false表示空格
        private boolean isColon = false;
        //用户等级
        private int userLevel = 0;
        //用户富豪等级
        private int richUserLevel = 0;
        //贵族称号
        private Title nobleTitle = Title.Unknown;
        //是否是管理员
        private boolean isAdmin = false;
        //是否显示PK消息标记
        private boolean showPkMsgFlag = false;
        //是否是对方PK消息
        private boolean isOppositePkMsg = false;
        //守护信息
        private int guardianGrade = 0;
        //是否是私信
        private boolean isWhisperMsg = false;
        //私信消息文本
        private String whisperText = "";
        //用户家族信息
        private UserFamily userFamily = null;
        //礼物图标
        private String msgInnerIconFid = "";
        //礼物数量
        private int msgInnerNum = 0;
        //是否是主播
        private boolean isPresenter;
        //是否是文本消息
        private boolean isTextContent;
        //用户首个勋章
        private String userFirstMedal;

        //外国人
        private boolean isForeigner;

        public Builder() {
            this.msgGiftCost = null;
            this.isPresenter = false;
            this.isTextContent = false;
            this.userFirstMedal = "";
            this.isForeigner = false;
        }

        public Builder withDisplayName(String displayName, int nameColorRes) {
            this.displayName = displayName;
            this.nameColorRes = nameColorRes;
            return this;
        }

        /**
         * Clamps the grade at zero and negates it when positive is false. Example: (true, 3) gives
         * 3 and (false, 3) gives -3. A negative grade such as -2 gives 0 either way, so zero
         * carries no flag.
         */
        public Builder withGuardianGrade(boolean positive, int grade) {
            if (positive) {
                this.guardianGrade = Math.max(0, grade);
            } else {
                this.guardianGrade = -Math.max(0, grade);
            }
            return this;
        }

        public Builder withForeigner(boolean foreigner) {
            this.isForeigner = foreigner;
            return this;
        }

        public Builder withOppositePkMsg(boolean oppositePkMsg) {
            this.isOppositePkMsg = oppositePkMsg;
            return this;
        }

        public Builder withShowPkMsgFlag(boolean showPkMsgFlag) {
            this.showPkMsgFlag = showPkMsgFlag;
            return this;
        }

        /**
         * Leaves msgGiftCost untouched, so a cost set by an earlier withMsgInnerIconAndGiftCost
         * call is kept.
         */
        public Builder withMsgInnerIcon(String iconFid, int num) {
            this.msgInnerIconFid = iconFid;
            this.msgInnerNum = num;
            return this;
        }

        public Builder withMsgInnerIconAndGiftCost(String iconFid, int num, Long giftCost) {
            this.msgInnerIconFid = iconFid;
            this.msgInnerNum = num;
            this.msgGiftCost = giftCost;
            return this;
        }

        public Builder withNobleTitle(Title title) {
            this.nobleTitle = title;
            return this;
        }

        public Builder withPresenter(boolean presenter) {
            this.isPresenter = presenter;
            return this;
        }

        public Builder withRichUserLevel(int richUserLevel) {
            this.richUserLevel = richUserLevel;
            return this;
        }

        public Builder withTextContent() {
            this.isTextContent = true;
            return this;
        }

        public Builder withUserFamily(UserFamily userFamily) {
            this.userFamily = userFamily;
            return this;
        }

        public Builder withUserFirstMedal(String medal) {
            this.userFirstMedal = medal;
            return this;
        }

        public Builder withUserLevel(int userLevel) {
            this.userLevel = userLevel;
            return this;
        }

        // 私信时名称后不加冒号，冒号已包含在私信文本中
        public Builder withWhisper(String target) {
            // An empty target means an ordinary message: isColon becomes true and whisperText
            // keeps its previous value. A target such as "Bob" sets isColon false, marks the
            // message as a whisper and builds whisperText from the string_whisper_to format with
            // ": " appended.
            this.isColon = ObjectUtils.isEmpty(target);
            this.isWhisperMsg = !this.isColon;
            if (this.isWhisperMsg) {
                this.whisperText = ResourceUtils.getFormattedString(StringRes.string_whisper_to, target) + ": ";
            }
            return this;
        }

        /**
         * May be called repeatedly; each call gives a new instance holding the Builder's current
         * values.
         */
        public LiveMsgPrefixInfo build() {
            return new LiveMsgPrefixInfo(this);
        }

        public Builder withAdmin(boolean admin) {
            this.isAdmin = admin;
            return this;
        }

        public Builder withColon(boolean colon) {
            this.isColon = colon;
            return this;
        }

        /**
         * Stores the CharSequence as given, keeping any spans it has, whereas withContentText
         * wraps plain text in a new SpannableString.
         */
        public Builder withContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder withContentText(String text) {
            this.content = new SpannableString(text);
            return this;
        }
    }
}
