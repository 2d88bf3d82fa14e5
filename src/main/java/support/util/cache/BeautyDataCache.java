package support.util.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.biz.parser.PaymentRecordParser;
import base.syncbox.model.live.room.CountryListCfgElement;
import com.live.common.old.bean.MakeUpItem;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;

import com.live.bottommenu.beauty.entity.FilterEntity;
import com.live.bottommenu.beauty.entity.MakeUpEntity;

import ixdevik.micosocket.sdk.push.PushManager;

/**
 * Small values kept between starts (the country list of the room lists, the beauty panel's last
 * filters and make-ups, the stickers of each type...).
 */
public class BeautyDataCache {

    public static final String countryListKey = "country_list";
    /** The last make-up list the server sent (its JSON answer). */
    public static final String MAKEUP_CACHE_KEY = "makeup_list";
    public static final String FILTER_CACHE_KEY = "live_filters";
    public static final String MAKEUP2_CACHE_KEY = "live_makeups2";
    private static final String STICKER_CACHE_KEY = "live_stickers_";

    public static void save(String key, String value) {
        Context context = PushManager.getInstance().getContext();
        if (context != null) {
            context.getSharedPreferences("beauty_data_cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    /** The countries kept by the last country list (their JSON array); none before one came. */
    public static List<CountryListCfgElement> getCountryList() {
        List<CountryListCfgElement> countries = new ArrayList<>();
        Context context = PushManager.getInstance().getContext();
        if (context == null) {
            return countries;
        }
        try {
            JSONArray array = new JSONArray(context.getSharedPreferences("beauty_data_cache", Context.MODE_PRIVATE)
                    .getString(countryListKey, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                countries.add(new CountryListCfgElement(json.optString("country"), json.optString("name"), json.optString("flag")));
            }
        } catch (Exception e) {
            countries.clear();
        }
        return countries;
    }

    /** The make-ups of the last list the server sent; null before one came. */
    public static List<MakeUpItem> getMakeUps() {
        Context context = PushManager.getInstance().getContext();
        String json = context == null ? null
                : context.getSharedPreferences("beauty_data_cache", Context.MODE_PRIVATE).getString(MAKEUP_CACHE_KEY, null);
        return json == null ? null : new ArrayList<>(PaymentRecordParser.parseMakeUpItems(new JsonWrapper(json)));
    }

    /** The filters the last answer gave; null before one came. */
    public static List<FilterEntity> getFilters() {
        String json = get(FILTER_CACHE_KEY);
        return json == null ? null : PaymentRecordParser.parseFilters(new JsonWrapper(json));
    }

    /** The make-ups the last answer gave; null before one came. */
    public static List<MakeUpEntity> getMakeups() {
        String json = get(MAKEUP2_CACHE_KEY);
        return json == null ? null : PaymentRecordParser.parseMakeUpEntities(new JsonWrapper(json));
    }

    /**
     * The stickers of a type in the answer (id and picture). With useCache an answer with stickers is
     * kept for its type, and an empty one gives the kept ones.
     */
    public static List<StickerModel> parseStickers(JsonWrapper json, int stickerType, boolean useCache) {
        String key = STICKER_CACHE_KEY + stickerType;
        List<StickerModel> stickers = readStickers(json);
        if (useCache) {
            if (!stickers.isEmpty()) {
                save(key, json.toString());
            } else if (get(key) != null) {
                stickers = readStickers(new JsonWrapper(get(key)));
            }
        }
        return stickers;
    }

    private static List<StickerModel> readStickers(JsonWrapper json) {
        List<StickerModel> stickers = new ArrayList<>();
        for (JsonWrapper node : json.getJsonNodeList("stickers")) {
            stickers.add(new StickerModel(node.getInt("sticker_id"), node.getString("image"), 0f, 0f, null));
        }
        return stickers;
    }

    private static String get(String key) {
        Context context = PushManager.getInstance().getContext();
        return context == null ? null
                : context.getSharedPreferences("beauty_data_cache", Context.MODE_PRIVATE).getString(key, null);
    }
}
