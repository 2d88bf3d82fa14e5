package base.syncbox.model.live.opt;

import java.io.Serializable;

/**
 * One operation banner of a list page: its picture and the link it opens.
 */
public class LiveOpBannerItem implements Serializable {

    public String imageFid;
    public String link;

    public LiveOpBannerItem(String imageFid, String link) {
        this.imageFid = imageFid;
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
