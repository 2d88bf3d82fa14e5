/*
 * Abstract debug page that formats string resources in every LanguageUtils.Language and lists one
 * item per resource; tapping an item opens TestStringsDetailActivity with all the formatted
 * variants. setupItems adds the shared cases first and then calls addExtraCases, where subclasses
 * append their own.
 */
package base.sys.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.res.R;

import base.common.utils.ResourceUtils;
import base.sys.utils.LanguageUtils;
import base.widget.activity.BaseActivity;

import com.lanvalix.launcher.ActivityLauncher;

import core.common.log.Logger;

import java.util.ArrayList;
import java.util.Locale;

import libx.android.common.LocaleUtilsKt;

public abstract class TestStringsActivity extends BaseTestActivity {

    /**
     * Format argument for the gold-heart string; a subclass can assign its own value.
     */
    protected String appName = "App名称";

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        // Arguments have to match the placeholders of the resource in every language; a mismatch
        // throws inside addStringCase, where it is logged and that language is left out.
        addStringCase(R.string.string_sent_gained_coins, "礼物图标", 3);
        addStringCase(R.string.string_sent_gained_coin_times, "礼物图标", 8);
        addStringCase(R.string.string_ban_account_tip, ResourceUtils.getString(R.string.app_contact_email));
        addStringCase(R.string.live_refuse_start, ResourceUtils.getString(R.string.app_contact_email));
        addStringCase(R.string.string_webpay_try_other_methods, ResourceUtils.getString(R.string.app_contact_email));
        addStringCase(R.string.string_cashout_bottom_tips, ResourceUtils.getString(R.string.app_contact_email));
        addStringCase(R.string.string_ban_device_tip, ResourceUtils.getString(R.string.app_contact_email));
        addStringCase(R.string.string_emulator_limit, ResourceUtils.getString(R.string.app_contact_email));
        addStringCase(R.string.string_gold_heart_first_tips, appName);
        addStringCase(R.string.string_live_kickout_failed_noble, "国王");
        addStringCase(R.string.string_live_ban_failed_noble, "国王");
        addExtraCases();
    }

    @Override
    protected String getPageTitle() {
        return "文案测试页面";
    }

    // Formats the string in every language; the Simplified Chinese text becomes the item title.
    protected void addStringCase(int res, Object... arg) {
        // Remains empty when the CHINA pass fails, in which case the item is added with an empty
        // title.
        String titleStr = "";
        final ArrayList<String> content = new ArrayList<>();
        for (final LanguageUtils.Language l : LanguageUtils.Language.values()) {
            // CHINA and TAIWAN map to the fixed Simplified and Traditional Chinese locales; every
            // other language is built from l.getLanguage() alone.
            Locale local;
            if (LanguageUtils.Language.CHINA == l) {
                local = Locale.SIMPLIFIED_CHINESE;
            } else if (LanguageUtils.Language.TAIWAN == l) {
                local = Locale.TRADITIONAL_CHINESE;
            } else {
                local = new Locale(l.getLanguage());
            }
            // Switching the activity's configuration locale is what makes the following
            // getResources().getString return this language's text, so it must run before the
            // lookup in each pass.
            LocaleUtilsKt.updateConfigurationLocale(this, local, "testString");
            try {
                String text = getResources().getString(res, arg);
                String entry = l.getName() + "\n" + text;

                if (LanguageUtils.Language.CHINA == l) {
                    titleStr = ResourceUtils.formatString(res, arg);
                }
                content.add(entry);
            } catch (Throwable e) {
                Logger.e(e);
            }
        }

        addItem(titleStr, new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                ActivityLauncher.start(activity, TestStringsDetailActivity.class, new ActivityLauncher.IntentSetter() {
                    @Override
                    public void setIntent(Intent intent) {
                        // content is filled before the item exists and travels as a string-array
                        // extra under "content", the key TestStringsDetailActivity reads.
                        intent.putStringArrayListExtra("content", content);
                    }
                });
            }
        });
    }

    protected abstract void addExtraCases();
}
