/*
 * Fills a profile row that pairs the current user's own details with their guardian record: name,
 * avatar, gender and age, wealth level, guardian level, days left and rank. Child views are looked
 * up once after inflation; bindData then pushes data into them and can be called again to refresh.
 */
package com.live.level.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.live.common.widget.UserGenderAgeView;
import com.live.guardian.util.GuardianTimeFormatter;
import com.live.guardian.model.GuardInfo;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import lib.image.loader.ImageLoader;

import app.res.R;

import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.TextViewUtils;

public class GuardianMyProfileView extends RelativeLayout {
    private MicoImageView avatarView;
    private LiveLevelImageView levelView;
    private MicoTextView rankText, nameText;
    private UserGenderAgeView genderAgeView;
    private GuardianLevelView guardianLevelView;
    private TextView leftDaysText;

    public GuardianMyProfileView(Context context) {
        super(context);
        initViews(context);
    }

    public GuardianMyProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuardianMyProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, getLayoutId(), this);
        rankText = findViewById(R.id.rank);
        avatarView = findViewById(R.id.avatar);
        nameText = findViewById(R.id.username);
        genderAgeView = findViewById(R.id.id_user_genderage_view);
        levelView = findViewById(R.id.user_level);
        leftDaysText = findViewById(R.id.tv_guardian_left_days);
        guardianLevelView = findViewById(R.id.gv_guardian_level);
    }

    public void bindData(GuardInfo guardInfo){
        UserInfo userInfo = CurrentUserProvider.getCurrentUser();
        // Nothing is changed when either the current user or the guardian record is missing, so
        // the row keeps whatever it showed before.
        if(userInfo ==  null || guardInfo == null) return;
        // Colours for ranks one to four; the last entry also serves every other rank.
        int[] rankColors = new int[]{0xFFFFC72C, 0xFFA2B8EC, 0xFFFF7024, 0xFF636B82};
        guardianLevelView.setGuardianLevel(guardInfo.level);
        TextViewUtils.setText(nameText, userInfo.getDisplayName());
        TextViewUtils.setTextColorRes(nameText, R.color.colorFF212837);
        ImageLoader.loadAvatar(userInfo, ImageSourceType.AVATAR_SMALL, avatarView);
        genderAgeView.setGenderAndAge(userInfo.getGendar(), userInfo.getAge());
        // The wealth level comes from PayStateUtils rather than from the UserInfo object.
        levelView.setLevelWithVisible(PayStateUtils.getUserGrade());
        GuardianTimeFormatter.showLeftDays(leftDaysText, guardInfo.endTime);
        TextViewUtils.setText(rankText, guardInfo.rank +"");
        // Rank 2 uses index 1; rank 150 is shown as "100+" in the fourth colour; ranks 0,
        // negatives and 5 to 100 keep their number and also take the fourth colour.
        if(guardInfo.rank >=1 && guardInfo.rank <= 4){
            TextViewUtils.setTextColor(rankText, rankColors[guardInfo.rank - 1]);
        }else if(guardInfo.rank > 100){
            TextViewUtils.setText(rankText, "100+");
            TextViewUtils.setTextColor(rankText, rankColors[3]);
        }else{
            TextViewUtils.setTextColor(rankText, rankColors[3]);
        }


    }

    /**
     * Used by initViews during construction, so an override runs before subclass fields are set.
     */
    protected int getLayoutId() {
        return R.layout.include_layout_guardian_my_profile;
    }

}
