package base.syncbox.model.live.gift;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the gift panel: its id (the tab's id too), name, gifts and the banner shown above it.
 */
public class GiftGroup implements Serializable {

    private final int id;
    private final String name;
    private final List<GiftInfo> gifts;
    private final Banner banner;

    public GiftGroup(int id, String name, List<GiftInfo> gifts, Banner banner) {
        this.id = id;
        this.name = name;
        this.gifts = gifts;
        this.banner = banner;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }

    public Banner banner() {
        return banner;
    }

    /** A group's banner: its image and the page it opens (urlType 0 a web page, 1 centered, 2 at the bottom). */
    public static class Banner implements Serializable {
        private final String image;
        private final String url;
        private final int urlType;

        public Banner(String image, String url, int urlType) {
            this.image = image;
            this.url = url;
            this.urlType = urlType;
        }

        public String image() {
            return image;
        }

        public String url() {
            return url;
        }

        public int urlType() {
            return urlType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Banner)) {
                return false;
            }
            Banner other = (Banner) o;
            return urlType == other.urlType && java.util.Objects.equals(image, other.image) && java.util.Objects.equals(url, other.url);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(image, url, urlType);
        }
    }
}
