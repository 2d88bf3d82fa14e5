/*
 * Reads a price from JSON shaped like {"pay":{"price":56}} into a FeedPayInfo. Empty input, "{}"
 * or any exception gives null.
 */
package com.lanvalix.data.feed.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import java.io.Serializable;

import core.common.log.Logger;

/**
 * <p>
 * Title:FeedPayInfo
 *
 */
public class FeedPayInfo implements Serializable{
	public int price;
	
	public FeedPayInfo(int price) {
		this.price = price;
	}

	public static FeedPayInfo parseFeedPayInfo(String json){
		FeedPayInfo feedPayInfo = null;
		if(ObjectUtils.isEmpty(json) || json.equals("{}")){
			return feedPayInfo;
		}
		
		try {
			//  {"pay":{"price":56}}
			JsonWrapper jsonWrapper=new JsonWrapper(json);
			jsonWrapper=jsonWrapper.getJsonNode("pay");
			int price=jsonWrapper.getInt("price");
			// The object is created only after the price has been read, so an exception while
			// reading the node or the price leaves the result null.
			feedPayInfo = new FeedPayInfo(price);
		} catch (Exception e) {
			Logger.e(e);
		}
		return feedPayInfo;
	}
}
