/*
 * Turns feed card fields into JSON through a JsonBuilder and parses such JSON back into a
 * FeedCard. The string-returning builder delegates to the builder-taking overload, so both write
 * the same five keys. parseFeedCard and isValidFeedCard apply the same type test: only a card
 * whose type is FEED_CARD_T1 is built on parse and accepted on validation.
 */
package com.lanvalix.data.feed.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import java.io.Serializable;

import core.common.log.Logger;
import libx.android.common.JsonBuilder;

/**
 * <p>
 * Title:FeedCard
 *
 */
public class FeedCard implements Serializable{
	
	public FeedCardType feedCardType;//卡片类型
	public String title;//标题
	public String img;//图片地址
	public String link;//链接地址
	public String linkId;//链接ID
	
	public static String buildFeedCard(FeedCardType feedCardType, String img, String title, String link, String linkId){
		JsonBuilder jsonBuilder = new JsonBuilder();
		buildFeedCard(jsonBuilder, feedCardType, img, title, link, linkId);
		return jsonBuilder.toString();
	}
	
	/**
	 * Writes the type as its integer code under the key "type", which parseFeedCard reads back;
	 * feedCardType must be non-null because getCode is called on it.
	 */
	public static void buildFeedCard(JsonBuilder jsonBuilder, FeedCardType feedCardType, String img, String title, String link, String linkId){
		jsonBuilder.append("type", feedCardType.getCode());
		jsonBuilder.append("title", title);
		jsonBuilder.append("img", img);
		jsonBuilder.append("link", link);
		jsonBuilder.append("linkId", linkId);
	}
	
	public static boolean isValidFeedCard(FeedCard feedCard){
		return !ObjectUtils.isNull(feedCard) && FeedCardType.FEED_CARD_T1 == (feedCard.feedCardType);
	}
	
	public static FeedCard parseFeedCard(String json){
		FeedCard feedCard = null;
		// Empty input or a literal empty object returns null without building a JsonWrapper.
		if(ObjectUtils.isEmpty(json) || json.equals("{}")){
			return feedCard;
		}
		try {
			//  {"type":1,"title":"ggggggg","img":"74170343080042566","link":"http:\/\/www.baidu.com"}
			JsonWrapper jsonWrapper=new JsonWrapper(json);
			// Any code other than 1 maps to FEED_CARD_UNKNOWN, so feedCard stays null. For
			// example, "type":1 builds a card and "type":2 returns null.
			FeedCardType feedCardType = FeedCardType.which(jsonWrapper.getInt("type"));
			if(FeedCardType.FEED_CARD_T1 == feedCardType){
				feedCard = new FeedCard();
				feedCard.feedCardType = feedCardType;
				feedCard.title = jsonWrapper.get("title");
				feedCard.img = jsonWrapper.get("img");
				feedCard.link = jsonWrapper.get("link");
				feedCard.linkId = jsonWrapper.get("linkId");
			}
		} catch (Exception e) {
			// Failures are logged, not thrown, and the method returns whatever feedCard holds at
			// that point.
			Logger.e(e);
		}
		return feedCard;
	}
}
