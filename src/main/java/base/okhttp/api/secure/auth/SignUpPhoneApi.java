/*
 * Builds a multipart sign-up from SignUpSocialApi's profile fields plus the password, sends it
 * with the optional avatar, and posts a SignUpPhoneResult; failures here are not written to the
 * login error list.
 */
package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import java.util.Map;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;
import okhttp3.RequestBody;

/**
 * Makes the account of a phone number ("prefix-number") with its password and the sign-up
 * profile; the answer is posted as a {@link SignUpPhoneResult}.
 */
public class SignUpPhoneApi {

    public static void signUp(Object sender, String oid, UserInfo user, String password, byte[] avatar) {
        // profileFields returns a new map, so putting the password here changes no other request;
        // a null password is sent as an empty text part.
        Map<String, RequestBody> fields = SignUpSocialApi.profileFields(oid, user);
        fields.put("password", SignUpSocialApi.text(password));
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                UserInfo newUser = ApiResultChecker.parseUserInfo(json.getJsonNode("user"));
                // Code 0 with "no user" marks an answer that holds no parsable user.
                if (newUser == null) {
                    new SignUpPhoneResult(getSender()).setError(0, "no user").post();
                    return;
                }
                new SignUpPhoneResult(getSender()).setUser(newUser).post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                new SignUpPhoneResult(getSender()).setError(errorCode, msg).post();
            }
        }, api -> api.phoneSignUp(fields, SignUpSocialApi.avatarPart(avatar)));
    }
}
