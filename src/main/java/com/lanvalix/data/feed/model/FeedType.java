/*
 * Identifies a feed's content kind by either its string name or its integer code, with UNKNOWN as
 * the fallback for both lookups. Static predicates group the kinds and build on each other:
 * isTransText accepts everything isCardView does, and isCardView accepts everything isVideo does.
 */
package com.lanvalix.data.feed.model;

/**
 * <p>
 * Title: 动态类型
 *
 */
public enum FeedType {
	UPDATE_LABEL("label", 1),
	AUDIO("audio", 2),
	IMAGE("image", 3),
	UPDATE_SCHOOL("school", 4),
	UPDATE_RELATIONSHIP("relationship", 5),
	UPDATE_LIVED_PLACE("place", 6),
	CARD("card", 9),
	VIDEO("video", 14),
	MIXVIDEO("mixvideo", 16),

	SECRET_IMAGE("secret_image", 19),
	SECRET_VIDEO("secret_video", 20),

	UNKNOWN("unknown", 0);

	private final String type;
	private final int code;
	FeedType(String type, int code) {
		this.type = type;
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Matches without regard to case, so "IMAGE" gives IMAGE. A null argument matches no constant
	 * and gives UNKNOWN.
	 */
	public static FeedType which(String type){
		for (FeedType e : FeedType.values()) {
			if(e.getType().equalsIgnoreCase(type)) {
				return e;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Codes are not contiguous, so 7 or 8 gives UNKNOWN.
	 */
	public static FeedType which(int v) {
		for (FeedType e : FeedType.values()) {
			if (e.code == v) {
				return e;
			}
		}
		return UNKNOWN;
	}

	public static boolean isImage(FeedType type) {
		return IMAGE == type || CARD == type || SECRET_IMAGE == type;
	}

	public static boolean isVideo(FeedType type) {
		// Only MIXVIDEO and SECRET_VIDEO count; VIDEO (code 14) returns false.
		return MIXVIDEO == type || SECRET_VIDEO == type;
	}

	public static boolean isCardView(FeedType type) {
		return CARD == type || SECRET_IMAGE == type || isVideo(type);
	}

	/**
	 * True for IMAGE, CARD, SECRET_IMAGE, MIXVIDEO and SECRET_VIDEO.
	 */
	public static boolean isTransText(FeedType type) {
		return IMAGE == type || isCardView(type);
	}

	public static boolean isSecretFeed(FeedType type) {
		return SECRET_IMAGE == type || SECRET_VIDEO == type;
	}

	@Override
	public String toString() {
		return "FeedType{" +
				"type='" + type + '\'' +
				", code=" + code +
				'}';
	}
}
