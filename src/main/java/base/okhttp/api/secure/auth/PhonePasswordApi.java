/*
 * Signs in by phone and password and posts a SignInPhonePwResult in every case: accepted,
 * rejected, or accepted without a user; server rejections are also logged as "phone password".
 */
package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;

/**
 * Signs in with a phone number and its password; the answer, with the server's user, is posted as
 * a {@link SignInPhonePwResult}.
 */
public class PhonePasswordApi {

    /**
     * Callers pass the number before the prefix; the request lambda reorders them into the
     * endpoint's prefix, number, password fields.
     */
    public static void signIn(Object sender, String number, String prefix, String password) {
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                UserInfo user = ApiResultChecker.parseUserInfo(json.getJsonNode("user"));
                if (user == null) {
                    // A success with no parsable user becomes error 0, "no user", so receivers see
                    // a failure; this case skips the login error list.
                    new SignInPhonePwResult(getSender()).setError(0, "no user").post();
                    return;
                }
                new SignInPhonePwResult(getSender()).setUser(user).post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ApiAuthServiceKt.addLoginError("phone password", errorCode, msg);
                new SignInPhonePwResult(getSender()).setError(errorCode, msg).post();
            }
        }, api -> api.phoneSignIn(prefix, number, password));
    }
}
