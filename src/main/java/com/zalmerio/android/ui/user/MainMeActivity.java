package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.base.BaseActivity;

/**
 * The signed-in user's own page, opened from the main screen's avatar: their name and id.
 */
public class MainMeActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MainMeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_me;
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        UserModel user = LiveApplication.get(this).getAppComponent().dataManager().getCurrentUser();
        if (user != null) {
            ((TextView) findViewById(R.id.tv_me_name)).setText(user.getNickname());
            ((TextView) findViewById(R.id.tv_me_id)).setText(getString(R.string.me_user_id, user.getUserId()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
