/*
 * Holds everything needed for one share: the text, the link, remote and local media paths, the
 * source, media type and platform, and optional live-host fields. Instances come only from
 * Builder. Its constructor fixes source, media type and platform, and its setters fill the rest.
 * The private constructor copies the builder's fields. check() decides whether a model is usable,
 * and toString adds the live-host fields only when a host uid is set.
 */
package base.sys.share.model;

import base.common.utils.ObjectUtils;
import base.sys.share.lib.log.ShareLogger;

import java.io.Serializable;

/**
 * 分享的数据模型
 */
public class ShareModel implements Serializable {
    /**
     * These are set once by the constructor and are read only through the getters.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    private String shareRemoteImageUrl;
    private String shareLocalImagePath;
    private String shareLocalVideoPath;

    private ShareSource shareSource;
    private ShareMediaType shareMediaType;
    private SharePlatform sharePlatform;

    /**
     * Unlike the fields above, these live-host fields are public and can still be changed after
     * build().
     */
    public long shareUid;
    public long shareUserId;
    public String liveCoverFid;
    public String liveTitle;
    public String shareUserName;

    /**
     * Only the media type and the platform are required. A model with a null source, title, URL or
     * paths still passes.
     */
    public boolean check() {
        ShareLogger.debug("ShareModel check:" + this.shareSource + ",shareMediaType:" + this.shareMediaType + ",sharePlatform:" + this.sharePlatform);
        if (ObjectUtils.isNull(shareMediaType) || ObjectUtils.isNull(sharePlatform)) {
            return false;
        }
        return true;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareLocalImagePath() {
        return shareLocalImagePath;
    }

    public String getShareLocalVideoPath() {
        return shareLocalVideoPath;
    }

    public ShareMediaType getShareMediaType() {
        return shareMediaType;
    }

    public SharePlatform getSharePlatform() {
        return sharePlatform;
    }

    public String getShareRemoteImageUrl() {
        return shareRemoteImageUrl;
    }

    public ShareSource getShareSource() {
        return shareSource;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String toString() {

        String desc = "\nshareTitle:" + shareTitle + "\n" +
                "shareContent:" + shareContent + "\n" +
                "shareUrl:" + shareUrl + "\n" +
                "shareRemoteImageUrl:" + shareRemoteImageUrl + "\n" +
                "shareLocalImagePath:" + shareLocalImagePath + "\n" +
                "shareLocalVideoPath:" + shareLocalVideoPath + "\n" +
                "shareSource:" + shareSource + "\n" +
                "shareMediaType:" + shareMediaType + "\n" +
                "sharePlatform:" + sharePlatform + "\n";
        // A model built without setShareUser keeps uid 0, so its description stops after the nine
        // common lines.
        if (!ObjectUtils.isZero(shareUid)) {
            desc = desc +
                    "shareUid:" + shareUid + "\n" +
                    "shareUserId:" + shareUserId + "\n" +
                    "liveCoverFid:" + liveCoverFid + "\n" +
                    "liveTitle:" + liveTitle + "\n" +
                    "shareUserName:" + shareUserName + "\n";
        }
        return desc;
    }

    /**
     * Each setter returns the same builder so calls can be chained. build() can be called again,
     * and each call makes a new model from the builder's current values.
     */
    public static final class Builder {
        private String title;
        private String content;
        private String url;

        private String remoteImageUrl;
        private String localImagePath;
        private String localVideoPath;

        private long uid;
        private long userId;
        private String liveCoverFid;
        private String liveTitle;

        private String userName;
        private ShareSource source;
        private ShareMediaType mediaType;
        private SharePlatform platform;

        /**
         * The media type and platform given here are what check() later requires to be non-null.
         * Nothing validates them at this point.
         */
        public Builder(ShareSource source, ShareMediaType mediaType, SharePlatform platform) {
            this.source = source;
            this.mediaType = mediaType;
            this.platform = platform;
        }

        public ShareModel build() {
            return new ShareModel(this);
        }

        /**
         * Sets all five live-host fields in one call. The uid passed here is what toString uses to
         * decide whether to print them.
         */
        public Builder setShareUser(long uid, long userId, String liveCoverFid, String liveTitle, String userName) {
            this.uid = uid;
            this.userId = userId;
            this.liveCoverFid = liveCoverFid;
            this.liveTitle = liveTitle;
            this.userName = userName;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
            return this;
        }

        public Builder setLocalVideoPath(String localVideoPath) {
            this.localVideoPath = localVideoPath;
            return this;
        }

        public Builder setRemoteImageUrl(String remoteImageUrl) {
            this.remoteImageUrl = remoteImageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Copies values rather than keeping the builder. Changing the builder after build() therefore
     * does not affect this model.
     */
    private ShareModel(Builder builder) {
        shareTitle = builder.title;
        shareContent = builder.content;
        shareUrl = builder.url;
        shareRemoteImageUrl = builder.remoteImageUrl;
        shareLocalImagePath = builder.localImagePath;
        shareLocalVideoPath = builder.localVideoPath;
        shareSource = builder.source;
        shareMediaType = builder.mediaType;
        sharePlatform = builder.platform;
        shareSource = builder.source;
        shareUid = builder.uid;
        shareUserId = builder.userId;
        liveCoverFid = builder.liveCoverFid;
        liveTitle = builder.liveTitle;
        shareUserName = builder.userName;
    }
}
