/*
 * Plain serializable holder for the text, image path and URL of a recommended share, with a
 * toString for logging.
 */
package base.sys.share.model;

import java.io.Serializable;

public class ShareRecommendInfo implements Serializable {
    public String shareContent;
    public String shareImgPath;
    public String shareUrl;

    @Override
    public String toString() {
        return "ShareRecommendInfo{" +
                "shareContent='" + shareContent + '\'' +
                ", shareImgPath='" + shareImgPath + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
