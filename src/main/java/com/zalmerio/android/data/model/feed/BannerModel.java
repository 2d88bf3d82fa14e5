package com.zalmerio.android.data.model.feed;

import java.io.Serializable;

/** A banner of the feed's banner and lives reply (BannerLiveResponse); nothing reads its fields. */
public class BannerModel implements Serializable {
}
