package com.zalmerio.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shown on another user's profile while he is live; a tap goes to his room. */
public class ProfileLivingView extends AppCompatTextView {

    public ProfileLivingView(Context context) {
        super(context);
    }

    public ProfileLivingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiving(boolean living) {
        setVisibility(living ? VISIBLE : GONE);
    }
}
