package com.live.common.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalmerio.android.R;

/**
 * The audience's live room: opened from the live lists, profiles and links
 * ({@code AppConfig.startLiveRoom}).
 */
public class LiveRoomAudienceActivity extends BaseRoomActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_audience);
    }
}
