package com.zalmerio.android.util.effect;

import com.zalmerio.android.data.AppConstants;
import com.zalmerio.android.data.model.gift.GiftModel;

import java.io.File;

/** The effect of a gift: its downloaded file in the gift folder, named as its address ends. */
public class GiftEffectFactory {
    public static GiftEffect create(GiftModel gift) {
        String effect = gift.getEffect();
        final File file = effect == null ? null
                : new File(AppConstants.GIFT_DOWNLOAD_PATH + effect.substring(effect.lastIndexOf('/') + 1));
        return new GiftEffect() {
            @Override
            public boolean isAvailable() {
                return file != null && file.exists();
            }

            @Override
            public Object getAnimEffect() {
                return file;
            }
        };
    }
}
