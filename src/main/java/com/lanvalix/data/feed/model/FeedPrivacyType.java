/*
 * Maps integer privacy codes 0 through 5 to enum constants; any other code becomes UNKNOWN.
 */
package com.lanvalix.data.feed.model;

/**
 * <p>
 * Title:FeedPrivacyType
 *
 */
public enum FeedPrivacyType {
	UNKNOWN(0),
	PUBLIC(1), PRIVATE(2), FRIEND(3), DELETED(4), BANNED(5),;

	private final int code;
	
	FeedPrivacyType(int code) {
		this.code = code;
	}

	/**
	 * Scans values() in order; which(3) gives FRIEND, and which(7) gives UNKNOWN.
	 */
	public static FeedPrivacyType which(int v) {
		for (FeedPrivacyType e : FeedPrivacyType.values()) {
			if (e.code == v) {
				return e;
			}
		}
		return UNKNOWN;
	}
	
	public int code() {
		return code;
	}
}
