/*
 * Holds the views of one ordinary contributor row, which ButterKnife looks up by resource id when
 * the holder is built, so an adapter can fill them directly.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class ContributorsItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_info_container)
    public RelativeLayout container;
    @BindView(R.id.iv_follow_added)
    public ImageView followIv;
    @BindView(R.id.user_portrait)
    public MarkedImageView userPortrait;
    @BindView(R.id.img_user_type)
    public ImageView userType;
    @BindView(R.id.txt_username)
    public TextView userName;
    @BindView(R.id.img_gender)
    public ImageView userGender;
    @BindView(R.id.img_level)
    public ImageView userLevel;
    @BindView(R.id.txt_tip)
    public TextView tip;
    @BindView(R.id.iv_rank)
    public TextView rankTv;

    public ContributorsItemViewHolder(View itemView) {
        super(itemView);
        // This call must come after super so that itemView is set. It fills every @BindView field,
        // and a layout missing any of these ids fails here rather than later at bind time.
        ButterKnife.bind(this, itemView);
    }
}
