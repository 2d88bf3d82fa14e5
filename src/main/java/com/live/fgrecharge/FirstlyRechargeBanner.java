package com.live.fgrecharge;

/** The first-recharge offer's banner: the dialog's title and picture, and the page it opens. */
public class FirstlyRechargeBanner {
    private final String title;
    private final String imageUrl;
    private String link;

    public FirstlyRechargeBanner(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
