/*
 * Medal screen for a given user. It extends the base by reading an avatar id and a gender value
 * from the intent, hiding the help action and titling the toolbar with the formatted gender. The
 * avatar and the pager are set up in loadBackground, which the base calls only for a positive
 * target uid.
 */
package com.live.medal;

import android.content.Intent;

import androidx.annotation.NonNull;

import base.image.loader.options.ImageSourceType;
import base.widget.fragment.host.MedalTabHost;

import com.lanvalix.data.user.model.Gendar;

import lib.image.loader.ImageLoader;

import lib.basement.databinding.ActivityUserMedalsBinding;

import widget.ui.view.utils.ViewVisibleUtils;

public class UserMedalsActivity extends BaseMedalStoreActivity<ActivityUserMedalsBinding> implements MedalTabHost {

    private String avatarFid;
    private String genderText;

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        this.avatarFid = intent.getStringExtra("avatar_fid");
        int genderIntValue = intent.getIntExtra("gendar", Gendar.UNKNOWN.value());
        // Falls back to the unknown gender value when the extra is missing, then formats it for
        // the title.
        this.genderText = MedalBinder.formatGender(genderIntValue);
    }

    @Override
    protected void loadBackground() {
        super.loadBackground();
        ImageLoader.loadAvatar(this.avatarFid, ImageSourceType.AVATAR_MID, getViewBinding().idUserAvatarIv);
        // Building the pager here means it exists only when the base accepted the target uid.
        setupViewPager(true);
    }

    @Override
    protected void bindViews(@NonNull ActivityUserMedalsBinding binding) {
        super.bindViews(binding);
        ViewVisibleUtils.setVisibleGone(binding.idTbActionHelp,false);
        // genderText is already set here because the base calls parseIntent before bindViews.
        this.toolbar.setTitle(this.genderText);
    }
}
