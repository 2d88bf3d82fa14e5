package com.live.fgrecharge;

/** The first-recharge offer's banner: the dialog's title and picture. */
public class FirstlyRechargeBanner {
    private final String title;
    private final String imageUrl;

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
}
