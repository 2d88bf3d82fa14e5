/*
 * Shows the stored user on every resume and routes each row to its editor. The avatar goes through
 * several steps. gotoEditAvatar opens a picker with two launchers registered in initViews, and
 * either launcher's result is sent to cropping. The cropped image comes back through
 * onActivityResult, which copies it to the avatar cache, remembers it in pickedAvatar and starts
 * the upload service. Gender is saved directly through saveGender, whose reply is stored and
 * redrawn, and the one held request is cancelled in onDestroy.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.request.user.UserUpdateRequest;
import com.zalmerio.android.service.UploadAvatarService;
import com.zalmerio.android.ui.account.ChangePasswordActivity;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.util.PickerHelper;
import com.zalmerio.android.ui.widget.CircleImageView;
import com.zalmerio.android.util.CachePaths;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The signed-in user's own profile: his avatar, name, id, gender, description and email, each
 * opening its editor (EditInfoActivity for the lines, a choice for the gender; the avatar a picture
 * from the gallery or the camera, cropped, then uploaded by UploadAvatarService), and the password's
 * change. "from" 1 is a task's call (MyTaskActivity), handed on to the editors.
 */
public class MyProfileActivity extends BaseActivity {
    ViewGroup mProfileLayout;
    CircleImageView mAvatar;
    TextView mNickName;
    TextView mUserId;
    TextView mGender;
    TextView mDescription;
    TextView mEmail;
    TextView mUpdatePassword;
    RelativeLayout updatePasswordRl;
    Toolbar mToolbar;

    @Inject
    DataManager dataManager;

    /**
     * Defaults to 0 and is only passed on to the editors.
     */
    private int from;
    private Subscription request;
    private ActivityResultLauncher<String> imageLauncher;
    private ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * TakePicture's callback reports only success, so the target uri is captured in createIntent
     * for the callback to crop.
     */
    private Uri cameraUri;
    /** The cropped picture being uploaded as the avatar, shown in its place. */
    private Uri pickedAvatar;

    public static Intent createIntent(Context context, int from) {
        return new Intent(context, MyProfileActivity.class).putExtra("extra_from", from);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void readExtras() {
        from = getIntent().getIntExtra("extra_from", 0);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        // androidx allows registerForActivityResult only before the activity is started. A
        // cancelled pick gives a null uri, and nothing happens.
        imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                PickerHelper.startCrop(this, uri, CropActivity.CROP_MODEL_SQUARE);
            }
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture() {
            @Override
            public Intent createIntent(Context context, Uri input) {
                cameraUri = input;
                return super.createIntent(context, input);
            }
        }, taken -> {
            // The result is null or false when the photo is cancelled, and Boolean.TRUE.equals
            // treats both as not taken.
            if (Boolean.TRUE.equals(taken)) {
                PickerHelper.startCrop(this, cameraUri, CropActivity.CROP_MODEL_SQUARE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UserModel user = dataManager.getCurrentUser();
        // Handles only an OK result with request code 22 that carries data while a user is signed
        // in.
        if (requestCode == 22 && resultCode == RESULT_OK && data != null && user != null) {
            pickedAvatar = data.getData();
            // kept as the avatar picked on this device, which the main screen shows once it is uploaded
            try {
                // The cropped file is copied over any earlier file at the avatar cache path.
                Files.copy(new File(pickedAvatar.getPath()).toPath(), new File(CachePaths.getAvatarCachePath()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // On a failed copy, the picked image is dropped and the error text is shown
                // (String.valueOf turns a null message into "null"). No upload starts.
                pickedAvatar = null;
                Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                return;
            }
            // The service receives both the cropped uri and the user id as strings.
            startService(new Intent(this, UploadAvatarService.class).putExtra("url", pickedAvatar.toString())
                    .putExtra("user_id", String.valueOf(user.getUserId())));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so a just-cropped avatar shows as
        // soon as the user is back.
        showUser(dataManager.getCurrentUser());
    }

    private void showUser(UserModel user) {
        if (user == null) {
            return;
        }
        // For the rest of this activity's life, a picked avatar is shown in place of the stored
        // avatar url.
        ImageLoader.with(this).load(pickedAvatar != null ? pickedAvatar : AvatarUrlHelper.getAvatarUrl(user, 3)).into(mAvatar);
        mNickName.setText(user.getNickname());
        mUserId.setText(String.valueOf(user.getUserId()));
        // A gender of 1 is male, 2 is female, and any other value is unknown.
        mGender.setText(user.getGender() == 1 ? R.string.user_male : user.getGender() == 2 ? R.string.user_female
                : R.string.user_gender_unknown);
        mDescription.setText(user.getDescription());
        mEmail.setText(user.getEmail());
    }

    void goUpdatePassword() {
        startActivity(ChangePasswordActivity.newIntent(this));
    }

    void gotoEditAvatar() {
        PickerHelper.showPickDialog(this, imageLauncher, cameraLauncher);
    }

    void gotoEditNickname() {
        startActivity(EditInfoActivity.createIntent(this, getString(R.string.user_nickname), EditInfoActivity.TYPE_NICKNAME, from));
    }

    void gotoEditDescription() {
        startActivity(EditInfoActivity.createIntent(this, getString(R.string.user_description), EditInfoActivity.TYPE_DESCRIPTION, from));
    }

    void gotoEditEmail() {
        startActivity(EditInfoActivity.createIntent(this, getString(R.string.user_email), EditInfoActivity.TYPE_EMAIL, from));
    }

    /** Male or female, saved to the backend at once. */
    void gotoEditGender() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.user_male), getString(R.string.user_female)},
                        (dialog, which) -> saveGender(which + 1))
                .show();
    }

    private void saveGender(int gender) {
        UserUpdateRequest.Builder builder = new UserUpdateRequest.Builder();
        builder.setGender(gender);
        // Each save replaces request, so onDestroy cancels only the latest one.
        request = dataManager.getDataSource(this).updateUser(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The reply is stored as the current user and drawn at once rather than on the
                    // next resume.
                    dataManager.getAccountDataManager().saveUser(response.getUserModel());
                    showUser(response.getUserModel());
                }, error -> Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // request is null if no gender was saved.
        if (request != null) {
            request.unsubscribe();
        }
    }
}
