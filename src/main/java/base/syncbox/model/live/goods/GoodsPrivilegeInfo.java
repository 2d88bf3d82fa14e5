package base.syncbox.model.live.goods;

import java.io.Serializable;

/** A privilege goods' effect: the image the app shows for it. */
public class GoodsPrivilegeInfo implements Serializable {

    public String androidImage;

    public String getAndroidImage() {
        return androidImage;
    }
}
