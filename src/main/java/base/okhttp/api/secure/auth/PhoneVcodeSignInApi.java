package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;

/**
 * Signs in with a phone number and the verification code sent to it; the answer, with the
 * server's user, is posted as a {@link SignInPhoneVcode}.
 */
public class PhoneVcodeSignInApi {

    public static void signInWithVcode(Object sender, String prefix, String number, String vcode) {
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                UserInfo user = ApiResultChecker.parseUserInfo(json.getJsonNode("user"));
                if (user == null) {
                    new SignInPhoneVcode(getSender()).setError(0, "no user").post();
                    return;
                }
                new SignInPhoneVcode(getSender()).setUser(user).post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ApiAuthServiceKt.addLoginError("phone code", errorCode, msg);
                new SignInPhoneVcode(getSender()).setError(errorCode, msg).post();
            }
        }, api -> api.phoneVcodeSignIn(prefix, number, vcode));
    }
}
