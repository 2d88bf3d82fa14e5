package com.lanvalix.data.feed.model;

/**
 * <p>
 * Title:FeedPostStatus
 *
 */
public enum FeedPostStatus {
	/**
	 * No explicit codes, so the ordinals follow declaration order.
	 */
	NOT_SAFE_FAILED,//涉及敏感词
	FAILED, 
	LOADING, 
}
