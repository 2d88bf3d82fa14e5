/*
 * Shows read-only profile details for the user whose id arrives in the "user_id" argument.
 * initViews attaches the presenter, and loadData asks it for that profile. The presenter answers
 * through showUserProfile, which fills in gender, the getKittyId value, level and an optional
 * description row. The presenter is detached in onDestroyView.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.injection.BaseFragment;
import com.zalmerio.android.ui.user.view.OtherProfileView2;
import com.zalmerio.android.ui.user.presenter.OtherProfilePresenter2;

import javax.inject.Inject;

public class OtherProfileFragment extends BaseFragment implements OtherProfileView2 {

    @Inject
    OtherProfilePresenter2 presenter;
    @Inject
    DataManager dataManager;
    @BindView(R.id.tv_other_profile_userid_content)
    TextView mUserID;
    @BindView(R.id.tv_other_profile_gender_content)
    TextView mUserGender;
    @BindView(R.id.tv_other_profile_leve_content)
    TextView mUserLeve;
    @BindView(R.id.tv_other_profile_description_content)
    TextView mUserDescription;
    @BindView(R.id.re_other_profile_description)
    RelativeLayout mDescriptionRl;
    private int userId;
    /**
     * Holds the last profile passed to showUserProfile and stays null until one arrives.
     */
    private UserModel user;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void showMessage(String content) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_other_profile;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        userId = bundle.getInt("user_id");
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        presenter.attachView(this);
    }

    @Override
    protected void onFirstLoad() {

    }

    @Override
    protected void loadData() {
        presenter.loadUserProfile(userId);
    }

    @Override
    public void showUserProfile(UserModel userModel) {
        // A null model leaves every view as it was.
        if (userModel != null) {
            user = userModel;
            int gender = user.getGender();
            // Gender 1 shows the male string and 2 the female string. Any other value, including
            // 0, shows the unknown string.
            if (gender == 1) {
                mUserGender.setText(R.string.user_male);
            } else if (gender == 2) {
                mUserGender.setText(R.string.user_female);
            } else {
                mUserGender.setText(R.string.user_gender_unknown);
            }
            mUserID.setText(String.valueOf(userModel.getKittyId()));
            mUserLeve.setText(String.valueOf(userModel.getLevel()));
            // TextUtils.isEmpty treats null and "" alike, so either hides the whole description
            // row. VISIBLE is set again in the else branch so a later profile with text brings the
            // row back.
            if (TextUtils.isEmpty(userModel.getDescription())) {
                mDescriptionRl.setVisibility(View.GONE);
            } else {
                mUserDescription.setText(userModel.getDescription());
                mDescriptionRl.setVisibility(View.VISIBLE);
            }
        }

    }
}
