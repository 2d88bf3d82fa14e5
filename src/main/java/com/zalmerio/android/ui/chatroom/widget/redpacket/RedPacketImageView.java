/*
 * An image view with a setVisible helper that can make it visible.
 */
package com.zalmerio.android.ui.chatroom.widget.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RedPacketImageView extends ImageView {

    public RedPacketImageView(Context context) {
        this(context, null);
    }

    public RedPacketImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVisible(boolean visible){
        if(visible){
            setVisibility(View.VISIBLE);
        }

    }
}
