/*
 * Stand-in for the web sign-ins of Twitter (its OAuth 1.0a token addresses and users/show, which twitter4j calls)
 * and Instagram (its authorisation page). No Twitter or Instagram is here: their pages ask nothing and send the
 * browser straight back, each sign-in on them a new user of the service (Twitter user N, an Instagram code).
 * Twitter's verifier is kept and gives its user's access token once.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class WebSignInRoutes {
    private WebSignInRoutes() {
    }

    static void register(HttpBackend backend) {
        Map<String, Long> verifiers = new ConcurrentHashMap<>();
        AtomicLong twitterUsers = new AtomicLong();
        backend.route("/oauth/request_token", r -> "oauth_token=" + UUID.randomUUID() + "&oauth_token_secret="
                + UUID.randomUUID() + "&oauth_callback_confirmed=true");
        backend.route("/oauth/authenticate", r -> {
            String verifier = UUID.randomUUID().toString();
            verifiers.put(verifier, twitterUsers.incrementAndGet());
            return redirectPage(r, backend.url() + "/oauth/callback?oauth_token=" + r.get("oauth_token") + "&oauth_verifier=" + verifier);
        });
        backend.route("/oauth/access_token", r -> {
            Long user = verifiers.remove(String.valueOf(r.get("oauth_verifier")));
            if (user == null) {
                throw new HttpBackend.ApiError(401, "invalid verifier");
            }
            return "oauth_token=" + UUID.randomUUID() + "&oauth_token_secret=" + UUID.randomUUID() + "&user_id=" + user
                    + "&screen_name=twitter" + user;
        });
        backend.route("/1.1/users/show.json", r -> map("id", r.getLong("user_id"), "name", "Twitter " + r.get("user_id"),
                "screen_name", "twitter" + r.get("user_id")));
        backend.route("/oauth/authorize", r -> redirectPage(r, r.get("redirect_uri") + "?code=" + UUID.randomUUID()));
    }

    /** A page that sends the browser on to the address. */
    private static String redirectPage(HttpBackend.Request r, String address) {
        r.replyHeaders.put("Content-Type", "text/html; charset=utf-8");
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + address + "\"></head></html>";
    }
}
