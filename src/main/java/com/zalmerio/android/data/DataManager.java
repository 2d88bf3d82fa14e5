package com.zalmerio.android.data;

import android.content.Context;

import com.google.gson.Gson;
import com.zalmerio.android.R;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.local.NotificationStore;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.network.response.message.MessageGetResponse;
import com.zalmerio.android.data.network.response.message.MessageSendResponse;
import com.zalmerio.android.data.model.countrycode.CountryCodeList;
import com.zalmerio.android.data.model.countrycode.CountryCodeModel;
import com.zalmerio.android.data.local.PreferencesHelper;
import com.zalmerio.android.data.local.SettingsHelper;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.ApiService;
import com.zalmerio.android.data.network.request.notification.RegisterRequest;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.request.user.UserUpdateRequest;
import com.zalmerio.android.data.network.response.user.UserAvatarResponse;
import com.zalmerio.android.data.network.response.user.UserUpdateResponse;
import com.zalmerio.android.data.network.response.notifiaction.NotificationGetResponse;
import com.zalmerio.android.data.network.response.notifiaction.UpdateGetResponse;
import com.zalmerio.android.data.network.response.splash.SplashResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The screens' one way to their data: the stored account and the signed-in user.
 */
@Singleton
public class DataManager {
    private final AccountDataManager accountDataManager;
    private ApiService apiService;
    private final PreferencesHelper preferencesHelper;
    private final SettingsHelper settings;
    private final Context context;
    private NotificationStore notificationStore;

    @Inject
    public DataManager(Context context) {
        this.accountDataManager = new AccountDataManager(context);
        this.preferencesHelper = new PreferencesHelper(context);
        this.settings = new SettingsHelper(context);
        this.context = context;
    }

    public NotificationStore getNotificationStore() {
        if (notificationStore == null) {
            notificationStore = new NotificationStore(context);
        }
        return notificationStore;
    }

    /** The newest version of the app, its link and when to tell the user of it. */
    public Observable<UpdateGetResponse> getUpdateInfo() {
        return getDataSource(context).getUpdateInfo();
    }

    /**
     * Uploads the picture at path as the user's avatar into the backend's folder; a copy stays in
     * cacheDir under the user's id.
     */
    public Observable<UserAvatarResponse> uploadAvatar(String path, File cacheDir, String userId, String folder) {
        return Observable.defer(() -> {
            File picture = new File(path);
            try {
                cacheDir.mkdirs();
                Files.copy(picture.toPath(), new File(cacheDir, userId + ".jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return Observable.error(e);
            }
            return getDataSource(context).uploadAvatar(userId, folder,
                    MultipartBody.Part.createFormData("picture", picture.getName(), RequestBody.create(MediaType.parse("image/jpeg"), picture)));
        });
    }

    /** Changes the signed-in user's profile; the reply holds the user as now stored. */
    public Observable<UserUpdateResponse> updateUser(UserUpdateRequest request) {
        return getDataSource(context).updateUser(request);
    }

    /** Registers this device's push token for the signed-in user. */
    public Observable<BaseResponse> registerPushToken(RegisterRequest request) {
        return getDataSource(context).registerPushToken(request);
    }

    /** The welcome splashes on offer now. */
    public Observable<SplashResponse> getSplash() {
        return getDataSource(context).getSplash();
    }

    /** The signed-in user's notifications that came after syncTime (ms since the epoch). */
    public Observable<NotificationGetResponse> getNotifications(Long syncTime) {
        return getDataSource(context).getNotifications(syncTime);
    }

    /** The messages between the signed-in user and the user, oldest first. */
    public Observable<MessageGetResponse> getMessages(int userId) {
        return getDataSource(context).getMessages(userId);
    }

    /** Sends the message to the user it names. */
    public Observable<MessageSendResponse> sendMessage(BaseMessageModel message) {
        return getDataSource(context).sendMessage(message);
    }

    public AccountDataManager getAccountDataManager() {
        return accountDataManager;
    }

    /** The signed-in session: the account store. */
    public AccountDataManager getSession() {
        return accountDataManager;
    }

    public AccountDataManager getAccountManager() {
        return accountDataManager;
    }

    /** The task guide is for a signed-in user who has tasks left. */
    public boolean canShowTaskGuide(Context context, UserModel user) {
        return user != null && !accountDataManager.isTaskCompleted();
    }

    /** The broadcast tip is for a signed-in user who has not broadcast yet. */
    public boolean isLiveGuideAllowed() {
        return getCurrentUser() != null && accountDataManager.getLastLiveTime() == 0;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    /** The live settings. */
    public SettingsHelper getSettings() {
        return settings;
    }

    /** The signed-in user, or null when nobody has signed in. */
    public UserModel getCurrentUser() {
        return accountDataManager.getUser();
    }

    /** The backend API, speaking for the signed-in account. */
    public ApiService getDataSource(Context context) {
        if (apiService == null) {
            apiService = ApiService.create(context);
        }
        return apiService;
    }

    /** The dialing code of the device's country from the shipped list, or null when it lists none. */
    public String getDefaultCountryCode(Context context) {
        CountryCodeList list;
        try (InputStreamReader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.country_codes), StandardCharsets.UTF_8)) {
            list = new Gson().fromJson(reader, CountryCodeList.class);
        } catch (IOException e) {
            return null;
        }
        String country = Locale.getDefault().getCountry();
        for (CountryCodeModel each : list.getCountries()) {
            if (each.getIso().equalsIgnoreCase(country)) {
                return each.getCode();
            }
        }
        return null;
    }
}
