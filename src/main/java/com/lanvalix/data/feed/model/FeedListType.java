/*
 * Names the kinds of feed list and singles out the follow, nearby and hot lists as one group.
 */
package com.lanvalix.data.feed.model;

/**
 * <p>
 * Title:FeedListType
 *
 */
public enum FeedListType {
	FEED_LIST_FOLLOW,//关注的动态列表
	FEED_LIST_NEARBY,//附近的动态列表
	FEED_LIST_HOT,//热门动态列表
	FEED_LIST_ME,//自己的动态列表
	FEED_LIST_USER,//指定用户的动态列表
	FEED_LIST_HOME,//首页动态列表
	;
	
	/**
	 * Only those three return true; null and the me, user and home lists return false.
	 */
	public static boolean isUidsType(FeedListType feedListType){
		return FEED_LIST_FOLLOW == feedListType || FEED_LIST_NEARBY == feedListType || FEED_LIST_HOT == feedListType;
	}
}
