package com.lanvalix.data.feed.model;

/**
 * <p>
 * Title:FeedPostType
 *
 */
public enum  FeedPostType {
	/**
	 * No explicit codes, so the ordinals follow declaration order.
	 */
	START_FEED_POST, //开始发布指定动态
	REMOVE_FEED_POST,
	FAILED_FEED_POST, //发布指定动态失败
	FAILED_NOT_SAFE_FEED_POST, //敏感词
	FINISH_FEED_POST, //完成发布指定动态
	;
}
