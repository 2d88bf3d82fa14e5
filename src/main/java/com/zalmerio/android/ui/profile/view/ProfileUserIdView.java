package com.zalmerio.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.android.R;

import base.common.utils.ResourceUtils;

/** The id a profile shows; a gold id shows selected (its colour list's gold). */
public class ProfileUserIdView extends AppCompatTextView {

    public ProfileUserIdView(Context context) {
        super(context);
    }

    public ProfileUserIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupViews(String userId, boolean goldId) {
        setText(ResourceUtils.getString(R.string.string_profile_id, userId));
        setSelected(goldId);
    }
}
