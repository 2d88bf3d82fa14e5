/*
 * Parses a feed's "video" JSON node into a video file ID, a cover ID, a checksum, a duration and a
 * size, and returns the result only when checkVideo passes. The video ID gets an ".mp4" suffix,
 * and a missing cover ID is replaced by a fixed default, so videoFid and md5 decide whether the
 * object is kept. temp builds a partial instance that checkVideo rejects until both IDs are set.
 */
package com.lanvalix.data.feed.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import java.io.Serializable;

import core.common.log.Logger;

/**
 * <p>
 * Title:FeedVideoInfo
 *
 */
public class FeedVideoInfo implements Serializable{
    public String videoFid;//视频ID
    public String imageFid;//封面图片ID
    public String md5;//MD5校验信息
    public long videoTime;//视频时长
    public int videoWidth;//视频宽度
    public int videoHeight;//视频高度
    
    /**
     * Requires a non-null object with non-empty imageFid, videoFid and md5; duration and
     * dimensions are not checked.
     */
    public static boolean checkVideo(FeedVideoInfo videoInfo) {
        return !ObjectUtils.isNull(videoInfo) && !ObjectUtils.isEmpty(videoInfo.imageFid)
                && !ObjectUtils.isEmpty(videoInfo.videoFid)
                && !ObjectUtils.isEmpty(videoInfo.md5);
    }

    public static FeedVideoInfo parseVideoInfo(String json) {
        // "video":{"videoFid":"74203112662078016","imageFid":"74203112594968648","md5":{"value":"af16cd325d766442b21d49a0498bd8be","length":85135},"videoTime":12,"videoWidth":640,"videoHeight":360}
        try {
            // No empty-input check comes first here; any exception before the final check is
            // logged and the method returns null.
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            jsonWrapper = jsonWrapper.getJsonNode("video");
            FeedVideoInfo videoInfo = new FeedVideoInfo();

            String videoFid = jsonWrapper.get("videoFid");
            // For example, "123" becomes "123.mp4" and "123.mp4" is left unchanged; an empty ID
            // stays empty and later fails checkVideo.
            if (!ObjectUtils.isEmpty(videoFid) && !videoFid.endsWith(".mp4")) {
                videoFid += ".mp4";
            }
            videoInfo.videoFid = videoFid;
            String imageFid = jsonWrapper.get("imageFid");
            // With this fallback, a missing cover alone never makes checkVideo fail.
            if(ObjectUtils.isEmpty(imageFid)) {
                //如果后台没有下发图片给默认添加一张图片
                imageFid = "556800594147123208";
            }
            videoInfo.imageFid = imageFid;
            // md5 is read with get as a string; an empty value makes the whole parse return null.
            videoInfo.md5 = jsonWrapper.get("md5");
            videoInfo.videoTime = jsonWrapper.getLong("videoTime");
            // Missing width or height default to 0; videoTime uses getLong with no default.
            videoInfo.videoWidth = jsonWrapper.getInt("videoWidth", 0);
            videoInfo.videoHeight = jsonWrapper.getInt("videoHeight", 0);
            if (checkVideo(videoInfo)) {
                return videoInfo;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }
    
    /**
     * videoFid and imageFid stay null, so checkVideo returns false for this object until the
     * caller sets them.
     */
    public static FeedVideoInfo temp(String md5, long videoTime, int videoWidth, int videoHeight) {
        FeedVideoInfo videoInfo = new FeedVideoInfo();
        videoInfo.md5 = md5;
        videoInfo.videoTime = videoTime;
        videoInfo.videoWidth = videoWidth;
        videoInfo.videoHeight = videoHeight;
        return videoInfo;
    }

	@Override
	public String toString() {
		return "FeedVideoInfo{" +
				"videoFid='" + videoFid + '\'' +
				", imageFid='" + imageFid + '\'' +
				", md5='" + md5 + '\'' +
				", videoTime=" + videoTime +
				", videoWidth=" + videoWidth +
				", videoHeight=" + videoHeight +
				'}';
	}
}
