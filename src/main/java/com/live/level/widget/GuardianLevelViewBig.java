/*
 * Larger variant of the guardian-level badge: it inflates its own layout, shows the level number
 * in the same string format, and can restyle the icon and text background for expired or
 * room-guardian states. setGuardianLevel and updateStyle do not touch each other's views, so
 * callers set the number and the style separately.
 */
package com.live.level.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.image.loader.ImageLoader2;

import base.common.utils.ResourceUtils;

import app.res.R;

import widget.ui.view.utils.TextViewUtils;

public class GuardianLevelViewBig extends FrameLayout {

    private TextView levelText;
    private ImageView levelIcon;
    public GuardianLevelViewBig(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GuardianLevelViewBig(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuardianLevelViewBig(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, getLayoutId(), this);
        levelText = findViewById(R.id.tv_level_guardian);
        levelIcon = findViewById(R.id.iv_level);
    }

    protected int getLayoutId() {
        return R.layout.include_layout_guardian_level_big;
    }

    public void setGuardianLevel(int level) {
        TextViewUtils.setText(levelText, ResourceUtils.getString(R.string.string_level, level + ""));
    }

    /**
     * Invalid adds the expire icon and expire background; room guardian sets 14sp text and, only
     * when valid, the normal background. An invalid room guardian gets the expire look plus 14sp
     * text, while a valid non-room guardian leaves icon, background and size as they were.
     */
    public void updateStyle(boolean isValid, boolean isRoomGuardian){
        if(!isValid){
            ImageLoader2.setImageRes(levelIcon, R.drawable.icon_level_guardian_expire);
            levelText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_guardian_level_expire));
        }
        if(isRoomGuardian){
            levelText.setTextSize(14);
            if(isValid){
                levelText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_guardian_level));
            }
        }
    }
}
