/*
 * Shows either a wealth grade or a host grade through the base grade view, chosen by the levelType
 * attribute read from XML or set later. setLevel and setLevelWithVisible route the level to the
 * base setter for that type, passing false or true as the second argument.
 */
package com.live.level.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.common.widget.grade.BaseLiveGradeView;

import app.res.R;

import widget.ui.view.GradientTextView;

/**
 * <pre>
 *     @Attribute 等级外观, 0: 财富等级， 1: 主播等级
 *     app:levelType="0||1"
 * </pre>
 */
public class LiveLevelImageView extends BaseLiveGradeView {
    private int levelType;

    public LiveLevelImageView(Context context) {
        super(context);
    }

    public LiveLevelImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveLevelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateContent(Context context) {
        inflate(context, R.layout.include_layout_live_level, this);
        // The layout must put the icon as child 0 and the gradient text as child 1, otherwise
        // these casts fail.
        gradeIcon = (ImageView) getChildAt(0);
        gradeText = (GradientTextView) getChildAt(1);
        if (isInEditMode() && levelType == 1) {
            gradeIcon.setImageResource(R.drawable.icon_lv_host_1_default);
        }
    }

    @Override
    protected void initAttributes(@NonNull Context context, AttributeSet attrs) {
        // Missing attrs or a missing levelType attribute gives type 0. levelType is assigned
        // before super.initAttributes runs, so anything the base does from there sees the parsed
        // value.
        int level_type = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveLevelImageView);
            level_type = a.getInt(R.styleable.LiveLevelImageView_levelType, 0);
            a.recycle();
        }
        levelType = level_type;
        super.initAttributes(context, attrs);
    }

    public void setLevel(int level) {
        switch (levelType) {
            case 0:
                setWealthGrade(level, false);
                break;
            case 1:
                setHostGrade(level, false);
                break;
            // A type read from XML other than 0 or 1 lands here, and the level is not applied.
            default:
                break;
        }
    }

    public void setLevelType(int type) {
        // Values other than 0 and 1 are ignored, leaving the current type.
        if (type == 0 || type == 1) {
            levelType = type;
        }
    }

    public void setLevelWithVisible(int level) {
        switch (levelType) {
            case 0:
                setWealthGrade(level, true);
                break;
            case 1:
                setHostGrade(level, true);
                break;
            default:
                break;
        }
    }
}
