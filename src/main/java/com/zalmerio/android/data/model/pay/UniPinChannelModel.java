package com.zalmerio.android.data.model.pay;

/** A UniPin pay channel as the channel list shows it: its label, picture and channel code. */
public class UniPinChannelModel {
    private final String title;
    private final int imageRes;
    private final String payChannel;

    public UniPinChannelModel(String title, int imageRes, String payChannel) {
        this.title = title;
        this.imageRes = imageRes;
        this.payChannel = payChannel;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getPayChannel() {
        return payChannel;
    }
}
