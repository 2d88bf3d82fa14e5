/*
 * Holds the views of one user row (portrait, name, badges, follow icon, tip) so an adapter can
 * fill them without looking them up again.
 */
package com.zalmerio.android.ui.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class UserItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_tip)
    public TextView tip;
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
    @BindView(R.id.iv_follow_added)
    public ImageView followIv;
    @BindView(R.id.user_info_container)
    public RelativeLayout container;


    public UserItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills every @BindView field from itemView here, so the fields are ready as
        // soon as the holder is built; a layout lacking one of these ids fails at this call.
        ButterKnife.bind(this, itemView);
    }
}
