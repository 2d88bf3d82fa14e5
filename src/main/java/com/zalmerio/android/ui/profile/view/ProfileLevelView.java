/*
 * A text view whose whole content is the user's grade put into the string_profile_level format
 * string. Each setupViews call replaces the text.
 */
package com.zalmerio.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.android.R;

import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.kittyuser.KittyUserProfile;

/** A profile's user level. */
public class ProfileLevelView extends AppCompatTextView {

    public ProfileLevelView(Context context) {
        super(context);
    }

    public ProfileLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupViews(KittyUserProfile profile) {
        setText(ResourceUtils.getString(R.string.string_profile_level, profile.getUserInfo().getUserGrade()));
    }
}
