package base.sys.settings;

/**
 * A banner of the me page that the site config sets: its picture and the link a tap opens.
 */
public class TopupConfig {

    private final String link;
    private final String imageUrl;

    public TopupConfig(String link, String imageUrl) {
        this.link = link;
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
