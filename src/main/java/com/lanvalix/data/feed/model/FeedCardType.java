/*
 * Maps the integer type code of a feed card to an enum constant, falling back to
 * FEED_CARD_UNKNOWN.
 */
package com.lanvalix.data.feed.model;

/**
 * <p>
 * Title:FeedCardType
 *
 */
public enum FeedCardType {
	FEED_CARD_T1(1),//卡片1

	FEED_CARD_UNKNOWN(0),
	;
	private final int code;
	
	FeedCardType(int code) {
		this.code = code;
	}

	/**
	 * Scans values() in order; every code except 1 yields FEED_CARD_UNKNOWN, including 0.
	 */
	public static FeedCardType which(int v){
		for (FeedCardType e : FeedCardType.values()) {
			if(e.code == v){
				return e;
			}
		}
		return FEED_CARD_UNKNOWN;
	}
	
	public int getCode() {
		return code;
	}
}
