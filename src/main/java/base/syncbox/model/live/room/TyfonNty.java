package base.syncbox.model.live.room;

public class TyfonNty {
    public String link;
    public String content;
    public int position;
    public String bgImage;
    public String bgImageAr;

    /** The megaphone's background, and the one for right-to-left languages. */
    public void setBackground(String bgImage, String bgImageAr) {
        this.bgImage = bgImage;
        this.bgImageAr = bgImageAr;
    }
}
