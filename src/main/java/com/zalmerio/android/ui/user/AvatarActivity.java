/*
 * Shows full screen the image whose address newIntent puts in the intent, and finishes when
 * closeAvatar is called with the tapped view.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.image.widget.MicoImageView;
import base.widget.activity.BaseActivity;
import butterknife.ButterKnife;

import com.zalmerio.android.R;

/**
 * A user's avatar on the whole screen, closed by its close control.
 */
public class AvatarActivity extends BaseActivity {
    private static final String EXTRA_AVATAR_URL = "avatar_url";

    MicoImageView mAvatarIV;

    public static Intent newIntent(Context context, String avatarUrl) {
        return new Intent(context, AvatarActivity.class).putExtra(EXTRA_AVATAR_URL, avatarUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        // Binding comes after setContentView so that it sees the inflated layout.
        ButterKnife.bind(this);
        // A missing extra gives a null address.
        mAvatarIV.setImageURI(getIntent().getStringExtra(EXTRA_AVATAR_URL));
    }

    public void closeAvatar(View view) {
        finish();
    }
}
