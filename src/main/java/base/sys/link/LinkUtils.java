package base.sys.link;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The link that a screen was opened with (the "url" extra that IntentUtil.attachUrl puts on a
 * notification's intent): opened once, then dropped from the intent.
 */
public class LinkUtils {

    public static void handleLink(Activity activity) {
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null) {
            return;
        }
        String link = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(link)) {
            intent.removeExtra("url");
            LinkOpener.open(activity, link);
        }
    }
}
