/*
 * Holds one comment on a feed, adding to the base user model the target user, content, timestamps
 * and translation state. setCommentTime stores the raw time and its formatted text together,
 * keeping the two in step. parseCommentTranslateText decides whether to translate the content and
 * sets mdTranslateState and commentTranslateText. It reads the author from getUserInfo and the
 * language from setLanguage, so content, author and language must be set before it runs.
 */
package com.lanvalix.data.feed.model;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.translate.helper.TranslateHelper;
import base.sys.timer.TimeFormatter;
import base.sys.utils.LocaleUtils;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.MDBaseUser;
import com.lanvalix.data.user.model.UserInfo;
import widget.emoji.model.EmojiHelper;

/**
 * <p>
 * Title: 评论信息
 *
 */
public class MDComment extends MDBaseUser {
    private String commentId;//评论的唯一ID
    private UserInfo toUser;//评论目标用户信息
    private String commentContent;//评论内容
    private String commentCreateTime;//评论时间描述
    private long commentTime;//评论时间
	private boolean isNew;//是否是新评论
	private String commentTranslateText;//评论翻译文本
	/**
	 * Starts at HIDE and changes only through parseCommentTranslateText or setTranslateState.
	 */
	private MDTranslateState mdTranslateState = MDTranslateState.HIDE;
	private boolean isSpannableString;
	private String language;//动态发送评论的语言
	private MDFeedInfo feedInfo;//动态信息

	public String getCommentContent() {
		return commentContent;
	}

	public String getCommentCreateTime() {
		return commentCreateTime;
	}

	public long getCommentTime() {
		return commentTime;
	}

	public String getCommentId() {
		return commentId;
	}

	public String getCommentTranslateText() {
		return commentTranslateText;
	}

	public MDFeedInfo getFeedInfo() {
		return feedInfo;
	}

	public MDTranslateState getMdTranslateState() {
		return mdTranslateState;
	}

	public UserInfo getToUser() {
		return toUser;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isSpannableString() {
		return isSpannableString;
	}

	/**
	 * Runs a chain of early exits: empty content, no author, an excluded author uid, text that is
	 * only emoji, or a language that needs no translation each leave the state unchanged.
	 */
	public void parseCommentTranslateText() {
		if(ObjectUtils.isEmpty(commentContent)) {
			return ;
		}
		// Any non-empty content marks the text as spannable, even when translation is skipped
		// later.
		isSpannableString = true;
		UserInfo userInfo = getUserInfo();
		if(ObjectUtils.isNull(userInfo)) {
			return ;
		}
		if(ProfileSourceHelper.isExcludedUid(userInfo.getUid())) {
			return ;
		}
		//全是表情符号的文本不显示翻译
		String noEmojiText = EmojiHelper.filter(commentContent);
		if(ObjectUtils.isEmpty(noEmojiText)) {
			return ;
		}
		// The comment's language is passed to LocaleUtils as stored, null included.
		if(!LocaleUtils.needTranslate(language)) {
			return ;
		}
		// The show-origin state is set first, so an empty translation result keeps the original
		// shown; a non-empty result switches to showing the translation.
		mdTranslateState = MDTranslateState.TRANSLATE_SHOW_ORIGIN;
		commentTranslateText = TranslateHelper.translate(commentContent);
		if(!ObjectUtils.isEmpty(commentTranslateText)) {
			mdTranslateState = MDTranslateState.TRANSLATE_SHOW_TRANSLATE;
		}
	}

    public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

    public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

    public void setCommentTime(long commentTime) {
		this.commentTime = commentTime;
        // Updates the formatted time with the raw time so the two cannot disagree.
        this.commentCreateTime = TimeFormatter.formatTime(commentTime);
	}

	public void setCommentTranslateText(String commentTranslateText) {
		this.commentTranslateText = commentTranslateText;
	}

	public void setFeedInfo(MDFeedInfo feedInfo) {
		this.feedInfo = feedInfo;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setNew(boolean aNew) {
		isNew = aNew;
	}

	public void setToUser(UserInfo toUser) {
		this.toUser = toUser;
	}

	/**
	 * Lets callers replace the state chosen by parseCommentTranslateText, for example to switch
	 * between the original and the translation.
	 */
	public void setTranslateState(MDTranslateState mdTranslateState) {
		this.mdTranslateState = mdTranslateState;
	}
}
