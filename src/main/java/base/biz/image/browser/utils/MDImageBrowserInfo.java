/*
 * Describes one image in the browser, in serializable form: its id, whether it is local, an
 * optional picture type and its image source. A finish flag is logged every time it is set.
 */
package base.biz.image.browser.utils;

import base.image.loader.options.ImageSourceType;
import base.syncbox.msg.model.ext.PicType;

import core.common.log.Logger;

import java.io.Serializable;

public class MDImageBrowserInfo implements Serializable {
    public String fid;
    public boolean isLocal;
    public PicType picType;
    public ImageSourceType imageSourceType;
    public boolean isFinish = false;

    public void setFinish(boolean bool) {
        Logger.d("MDImageBrowserInfo, setFinish:" + bool);
        isFinish = bool;
    }


    /**
     * This constructor leaves picType null. MDImageBrowserData uses it for string lists and always
     * passes false for isLocal.
     */
    public MDImageBrowserInfo(String fid, ImageSourceType imageSourceType, boolean isLocal) {
        this.fid = fid;
        this.imageSourceType = imageSourceType;
        this.isLocal = isLocal;
    }

    public MDImageBrowserInfo(String fid, boolean isLocal, PicType picType, ImageSourceType imageSourceType) {
        this.fid = fid;
        this.isLocal = isLocal;
        this.picType = picType;
        this.imageSourceType = imageSourceType;
    }
}
