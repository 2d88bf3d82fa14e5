/*
 * Builds multipart sign-up requests: profileFields, text and avatarPart make the parts, and signUp
 * adds the service's loginType and email, sends them, and posts a SignUpSocialResult. The helpers
 * are package-level, so SignUpPhoneApi reuses them and adds a password instead.
 */
package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import base.auth.model.LoginType;
import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Makes the account of a sign-in service's user with the sign-up profile; the answer is posted as
 * a {@link SignUpSocialResult}.
 */
public class SignUpSocialApi {

    public static void signUp(Object sender, String oid, UserInfo user, LoginType loginType, String email, byte[] avatar) {
        Map<String, RequestBody> fields = profileFields(oid, user);
        // The login type is sent as its numeric code in text; a value of 2 becomes the part "2".
        fields.put("loginType", text(String.valueOf(loginType.value())));
        fields.put("email", text(email));
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                UserInfo newUser = ApiResultChecker.parseUserInfo(json.getJsonNode("user"));
                // An answer without a parsable user is posted as error 0, "no user"; failures are
                // not added to the login error list.
                if (newUser == null) {
                    new SignUpSocialResult(getSender()).setError(0, "no user").post();
                    return;
                }
                new SignUpSocialResult(getSender()).setUser(newUser).post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                new SignUpSocialResult(getSender()).setError(errorCode, msg).post();
            }
        }, api -> api.socialSignUp(fields, avatarPart(avatar)));
    }

    /** The account's id and the profile: name, birthday (ms) and gender. */
    static Map<String, RequestBody> profileFields(String oid, UserInfo user) {
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("oid", text(oid));
        fields.put("displayName", text(user.getDisplayName()));
        fields.put("birthday", text(String.valueOf(user.getBirthday())));
        // A missing gender is sent as 0 instead of throwing; the birthday is sent as its decimal
        // string.
        fields.put("gender", text(String.valueOf(user.getGendar() == null ? 0 : user.getGendar().value())));
        return fields;
    }

    static RequestBody text(String value) {
        // Null becomes an empty string, so each field put through here is present even when its
        // value is absent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** The avatar as a JPEG file part; none without a picture. */
    static MultipartBody.Part avatarPart(byte[] avatar) {
        // Null or empty bytes give no part; Retrofit leaves a null @Part out, so the request
        // carries only the text fields.
        if (avatar == null || avatar.length == 0) {
            return null;
        }
        return MultipartBody.Part.createFormData("avatar", "avatar.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), avatar));
    }
}
