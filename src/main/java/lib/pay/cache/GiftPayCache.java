package lib.pay.cache;

import com.lanvalix.library.pay.mico.utils.GiftPayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google Play goods of the last goods list.
 */
public class GiftPayCache {

    private static final List<GiftPayModel> giftPayModels = new ArrayList<>();

    public static synchronized void setGiftPayModels(List<GiftPayModel> models) {
        giftPayModels.clear();
        giftPayModels.addAll(models);
    }
}
