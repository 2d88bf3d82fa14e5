/*
 * Holds a feed's location name and description, read from the nested "loc" node of a JSON object.
 * parse returns null unless that node has a non-empty "name". Both setters store null as an empty
 * string, so a missing "desc" becomes "".
 */
package com.lanvalix.data.feed.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import java.io.Serializable;

import core.common.log.Logger;

/**
 * <p>
 * Title:FeedLocInfo
 *
 */
public class FeedLocInfo implements Serializable {
	private String locationName; // 地点名字
	private String locationDesc; // 地点描述

	public String getLocationDesc() {
		return locationDesc;
	}
	public String getLocationName() {
		return locationName;
	}

	public void setLocationDesc(String locationDesc) {
		this.locationDesc = (null == locationDesc ? "" : locationDesc);
	}

	public void setLocationName(String locationName) {
		this.locationName = (null == locationName ? "" : locationName);
	}

	public static FeedLocInfo parse(String json) {
		try {
			// Empty input and "{}" skip parsing and fall through to return null.
			if (!ObjectUtils.isEmpty(json) && !json.equals("{}")) {
				JsonWrapper jsonWrapper = new JsonWrapper(json);
				if (!jsonWrapper.isNull()) {
					// Reassigns the wrapper to the nested "loc" node; both a null result and a
					// null-valued node are rejected below.
					jsonWrapper = jsonWrapper.getJsonNode("loc");
					if (!ObjectUtils.isNull(jsonWrapper)
							&& !jsonWrapper.isNull()) {
						String locationName = jsonWrapper.get("name");
						// A missing or empty name means no location, so the method returns null
						// even when "desc" is present.
						if (!ObjectUtils.isEmpty(locationName)) {
							FeedLocInfo tlocationInfo = new FeedLocInfo();
							tlocationInfo.setLocationName(locationName);
							tlocationInfo.setLocationDesc(jsonWrapper
									.get("desc"));
							return tlocationInfo;
						}
					}
				}
			}
		} catch (Throwable e) {
			// Any Throwable, errors included, is logged and the method returns null.
			Logger.e(e);
		}
		return null;
	}
}
