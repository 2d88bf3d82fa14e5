package com.zalmerio.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalmerio.android.data.model.pay.config.PaymentConfigModel;
import com.zalmerio.android.data.model.setting.SettingActionModel;

/**
 * The live settings the server sent (kept as they came) and the broadcaster's local ones: mai
 * mode (1 on), and whether the settings badge was seen.
 */
public class SettingsHelper {
    private static final String PREFS = "live_settings";
    private static final String KEY_ACTION = "setting_action";
    private static final String KEY_MAI_MODE = "mai_mode";
    private static final String KEY_HINT_SHOWN = "setting_hint_shown";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SettingsHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public SettingActionModel getSettingActionModel() {
        String json = prefs.getString(KEY_ACTION, null);
        return json == null ? null : gson.fromJson(json, SettingActionModel.class);
    }

    public void saveSettingActionModel(SettingActionModel model) {
        prefs.edit().putString(KEY_ACTION, model == null ? null : gson.toJson(model)).apply();
    }

    /** The pay channels' settings kept as the server sent them ("payments"), or null. */
    public PaymentConfigModel getPaymentConfig() {
        String json = prefs.getString("payment_config", null);
        return json == null ? null : gson.fromJson(json, PaymentConfigModel.class);
    }

    public void savePaymentConfig(PaymentConfigModel model) {
        prefs.edit().putString("payment_config", model == null ? null : gson.toJson(model)).apply();
    }

    public int getMaiMode() {
        return prefs.getInt(KEY_MAI_MODE, 0);
    }

    public boolean isSettingHintShown() {
        return prefs.getBoolean(KEY_HINT_SHOWN, false);
    }

    public void setSettingHintShown() {
        prefs.edit().putBoolean(KEY_HINT_SHOWN, true).apply();
    }
}
