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

import ixdevik.micosocket.sdk.push.PushManager;

/**
 * Small values kept between starts (the country list of the room lists...).
 */
public class BeautyDataCache {

    public static final String countryListKey = "country_list";
    /** The last make-up list the server sent (its JSON answer). */
    public static final String MAKEUP_CACHE_KEY = "makeup_list";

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
}
