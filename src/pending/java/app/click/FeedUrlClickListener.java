package app.click;

import android.net.Uri;
import android.view.View;

import app.resources.IdRes;
import base.net.minisock.api.SockApi;
import base.sys.link.LinkHelper;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import core.common.log.AppLog;
import com.biz.user.data.service.UserSessionService;

public class FeedUrlClickListener extends BaseClickListener {
    public FeedUrlClickListener(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Sends the tagged live message only for links under the live page path that carry a nonzero
     * uid.
     */
    private void sendLiveMessage(String url, String encodeMessage) {
        if (!ValueUtils.isEmpty(encodeMessage)) {
            String livePageUrl = LinkHelper.buildUrl("/live/pub");

            // Only a prefix check against the built live page URL; other links never send a
            // message.
            if (ValueUtils.isNotEmpty(url) && url.startsWith(livePageUrl)) {
                try {
                    Uri uri = Uri.parse(url);
                    String uid = uri.getQueryParameter("uid");

                    // A missing or non-numeric uid throws here and is logged, so the message is
                    // skipped and the link is still opened.
                    long targetUid = Long.valueOf(uid);

                    if (!ValueUtils.isZero(targetUid)) {
                        SockApi.sendMessage(targetUid, encodeMessage);
                    }
                } catch (Throwable t) {
                    AppLog.error(t);
                }
            }
        }

    }

    @Override
    protected void handleClick(View v, BaseActivity activity) {
        // When the session service intercepts, for example to demand login, neither the message
        // nor the link is handled.
        if (!UserSessionService.intercept(activity, "FeedItemInternal-UrlOnClick")) {
            try {
                String url = (String) v.getTag(IdRes.tag_link_url);
                String id = (String) v.getTag(IdRes.tag_link_id);
                String message = (String) v.getTag(IdRes.tag_live_msg);

                // Runs before the link opens. Its own catch means a failed send never blocks
                // openLink.
                sendLiveMessage(url, message);

                LinkHelper.openLink(activity, url, id);
            } catch (Throwable throwable) {
                AppLog.error(throwable);
            }
        }
    }
}
