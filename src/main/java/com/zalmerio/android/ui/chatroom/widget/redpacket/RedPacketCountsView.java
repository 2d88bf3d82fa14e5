/*
 * A badge over an icon, built in code: a 50 dp image with a BadgeView aligned to its top-right
 * corner. setRedPacketCounts shows the whole view with the number for positive counts and hides it
 * otherwise. The view starts invisible.
 */
package com.zalmerio.android.ui.chatroom.widget.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.ui.widget.BadgeView;

public class RedPacketCountsView extends RelativeLayout {
    private ImageView countsImage  ; //红包图片

    private BadgeView countsBadge ; //  红包的数量

    public RedPacketCountsView(Context context) {
        this(context, null);
    }

    public RedPacketCountsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketCountsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context) ;
    }


    private void initViews(Context context){

        countsImage = new ImageView(context) ;
        // The ids let the badge's RelativeLayout rules refer to the image.
        countsImage.setId(R.id.iv_red_packet_counts);

        // dp2px converts to pixels for the screen density, so the icon is 50 dp square on any
        // device.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(),
                50f), DensityUtils.dp2px(getContext(), 50f));
        imageParams.leftMargin = DensityUtils.dp2px(getContext(), 8f);
        imageParams.topMargin = DensityUtils.dp2px(getContext(), 10f);
        countsImage.setLayoutParams(imageParams);
        countsImage.setImageResource(R.drawable.luckybag_count);

        countsBadge = new BadgeView(context) ;
        countsBadge.setId(R.id.tv_red_packet_counts);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_TOP and ALIGN_RIGHT line up the badge's top and right edges with the image's,
        // placing it over the top-right corner.
        badgeParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_red_packet_counts);
        badgeParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_red_packet_counts);
        countsBadge.setLayoutParams(badgeParams);
        // The image is added first, so the badge draws on top of it.
        addView(countsImage);
        addView(countsBadge);
        // INVISIBLE, unlike GONE, keeps the space reserved, so nearby views do not shift when a
        // count appears.
        setVisibility(INVISIBLE);
    }

    public void setRedPacketCounts(int counts){

        // Zero and negative counts both clear the text and hide the view. For example, 3 shows "3"
        // and 0 shows nothing.
        if( counts <= 0){
            countsBadge.setText("");
            setVisibility(INVISIBLE);
        }else{
            setVisibility(VISIBLE);
            countsBadge.setText(String.valueOf(counts));
        }

    }
}
