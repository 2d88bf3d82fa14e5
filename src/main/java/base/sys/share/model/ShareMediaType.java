/*
 * Kind of content a share carries: a link, an image or a video.
 */
package base.sys.share.model;

import java.io.Serializable;

public enum ShareMediaType implements Serializable {
    LINK,
    IMAGE,
    VIDEO
}
