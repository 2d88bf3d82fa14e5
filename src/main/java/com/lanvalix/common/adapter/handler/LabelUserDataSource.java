package com.lanvalix.common.adapter.handler;

import android.app.Activity;
import android.view.View;

import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.md.user.model.MDLabelUser;

import core.app.config.AppConfig;

/**
 * What a row of the interest-tag users does: a tap opens that user's profile.
 */
public class LabelUserDataSource implements View.OnClickListener {

    private final Activity activity;

    public LabelUserDataSource(Activity activity) {
        this.activity = activity;
    }

    /** The row's view carries its user as its tag. */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof MDLabelUser && ((MDLabelUser) v.getTag()).getUserInfo() != null) {
            AppConfig.startUserProfile(activity, ((MDLabelUser) v.getTag()).getUserInfo().getUid(), ProfileSourceType.LIST_LABEL_SEARCH);
        }
    }
}
