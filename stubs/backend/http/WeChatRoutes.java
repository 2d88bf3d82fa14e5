/*
 * Stand-in for WeChat's sign-in API (api.weixin.qq.com's /sns/oauth2/access_token and /sns/userinfo), which
 * the app asks after WeChat hands it a sign-in code. No WeChat is here: a code stands for the WeChat user
 * "wx-<code>" (nickname "WeChat <code>"); its access token is kept and answers that user's profile once.
 * Errors are WeChat's: status 200 with {"errcode", "errmsg"}.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import java.util.UUID;

final class WeChatRoutes {
    private WeChatRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/sns/oauth2/access_token", r -> {
            String code = r.get("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(r.get("grant_type"))) {
                return map("errcode", 40029, "errmsg", "invalid code");
            }
            String token = UUID.randomUUID().toString();
            state.wechatTokens.put(token, code);
            return map("access_token", token, "expires_in", 7200, "openid", "wx-" + code, "scope", "snsapi_userinfo");
        });
        backend.route("/sns/userinfo", r -> {
            String code = state.wechatTokens.remove(String.valueOf(r.get("access_token")));
            if (code == null || !("wx-" + code).equals(r.get("openid"))) {
                return map("errcode", 40003, "errmsg", "invalid openid");
            }
            return map("openid", "wx-" + code, "nickname", "WeChat " + code, "headimgurl", "");
        });
    }
}
