/*
 * Lets the user change one text field of the signed-in profile. readExtras picks the field from
 * the intent's type, and initViews caps the input at that field's length, keeps a live count
 * beside it and fills it with the stored value. onViewClick checks the trimmed text and sends an
 * update that carries only that field. A successful reply is stored as the current user and the
 * activity finishes with RESULT_OK, while a failure re-enables the screen. The one pending request
 * is held so onDestroy can cancel it.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanvalix.md.main.widget.TitleActionView;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.request.user.UserUpdateRequest;
import com.zalmerio.android.ui.base.BaseActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits one line of the signed-in user's profile (type 0 the name, 1 the description, 2 the email)
 * and saves it to the backend; the title tells which. "from" 1 is a task's call (MyTaskActivity).
 */
public class EditInfoActivity extends BaseActivity {
    public static final int TYPE_NICKNAME = 0;
    public static final int TYPE_DESCRIPTION = 1;
    public static final int TYPE_EMAIL = 2;
    /**
     * Indexed by type, so the name allows 20 characters, the description 60 and the email 50. A
     * type outside 0 to 2 would throw when initViews reads this array.
     */
    private static final int[] MAX_LENGTHS = {20, 60, 50};

    TitleActionView postTAV;
    EditText mUpdateInfoEdt;
    TextView mTextNumLimit;
    View updateLoadingView;

    @Inject
    DataManager dataManager;

    private int type;
    private Subscription request;

    /**
     * The title becomes the toolbar title. The from extra is stored in the intent, but this class
     * reads only the title and the type.
     */
    public static Intent createIntent(Context context, String title, int type, int from) {
        return new Intent(context, EditInfoActivity.class).putExtra("extra_title", title)
                .putExtra("extra_type", type).putExtra("extra_from", from);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void readExtras() {
        // When the extra is missing, the name is edited.
        type = getIntent().getIntExtra("extra_type", TYPE_NICKNAME);
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getIntent().getStringExtra("extra_title"));
        final int max = MAX_LENGTHS[type];
        // Replaces any other filters on the field and caps typed, pasted and programmatically set
        // text at max characters.
        mUpdateInfoEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // Registered before setText below, so the counter already reads, for example, "5/20" when
        // the stored name is "Alice" as the screen opens.
        mUpdateInfoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTextNumLimit.setText(s.length() + "/" + max);
            }
        });
        UserModel user = dataManager.getCurrentUser();
        // If no user is signed in, or the chosen field is null, the box starts empty.
        String value = user == null ? null
                : type == TYPE_NICKNAME ? user.getNickname() : type == TYPE_DESCRIPTION ? user.getDescription() : user.getEmail();
        mUpdateInfoEdt.setText(value == null ? "" : value);
        // Puts the cursor after the last character.
        mUpdateInfoEdt.setSelection(mUpdateInfoEdt.length());
    }

    /** Saves the text: a name may not be empty, an email must look like one. */
    void onViewClick() {
        // Trimmed first, so a name of only spaces counts as empty and the saved value has no
        // leading or trailing blanks.
        String value = mUpdateInfoEdt.getText().toString().trim();
        if (type == TYPE_NICKNAME && value.isEmpty()) {
            Toast.makeText(this, R.string.edit_info_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        // A description has no check and may be saved empty.
        if (type == TYPE_EMAIL && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            Toast.makeText(this, R.string.edit_info_email_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the edited field is set on the request.
        UserUpdateRequest.Builder builder = new UserUpdateRequest.Builder();
        if (type == TYPE_NICKNAME) {
            builder.setNickname(value);
        } else if (type == TYPE_DESCRIPTION) {
            builder.setDescription(value);
        } else {
            builder.setEmail(value);
        }
        // The keyboard is hidden and the post action disabled so the same edit cannot be sent
        // twice while the request runs.
        KeyboardUtils.hideSoftInput(mUpdateInfoEdt, this);
        updateLoadingView.setVisibility(View.VISIBLE);
        postTAV.setEnabled(false);
        // The call runs on the io scheduler, and its callbacks come back on the main thread
        // because they touch views.
        request = dataManager.getDataSource(this).updateUser(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The user returned by the backend, not the local text, becomes the current
                    // user.
                    dataManager.getAccountDataManager().saveUser(response.getUserModel());
                    setResult(RESULT_OK);
                    finish();
                }, error -> {
                    // A failure undoes the loading state so the user can try again.
                    updateLoadingView.setVisibility(View.GONE);
                    postTAV.setEnabled(true);
                    Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                });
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
        // request stays null if nothing was sent. Unsubscribing stops the callbacks from reaching
        // a destroyed activity.
        if (request != null) {
            request.unsubscribe();
        }
    }
}
