package core.common.tracking;

import android.text.TextUtils;

import java.util.Map;

import base.sys.link.delay.LinkDelayEvent;

/**
 * The install attribution's conversion data: its deep link ("af_dp", or a campaign named
 * "SA-deeplink-" and the link) is posted for the main screen to open.
 */
public class WebViewSettings {

    private static final String CAMPAIGN_DEEPLINK = "SA-deeplink-";

    public void apply(Map<String, Object> conversionData) {
        Object deepLink = conversionData.get("af_dp");
        String link = deepLink == null ? null : String.valueOf(deepLink);
        Object campaign = conversionData.get("campaign");
        if (TextUtils.isEmpty(link) && campaign != null && String.valueOf(campaign).startsWith(CAMPAIGN_DEEPLINK)) {
            link = String.valueOf(campaign).substring(CAMPAIGN_DEEPLINK.length());
        }
        if (!TextUtils.isEmpty(link)) {
            new LinkDelayEvent(link).post();
        }
    }
}
