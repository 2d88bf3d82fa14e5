/*
 * Inflates a small guardian-level badge into this FrameLayout and shows a level number in its text
 * child, formatted through the shared level string resource. Each of the three constructors runs
 * the same inflation, so the child views exist as soon as construction returns.
 */
package com.live.level.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ResourceUtils;

import app.res.R;

import widget.ui.view.utils.TextViewUtils;

public class GuardianLevelView extends FrameLayout {

    private TextView levelText;
    private ImageView levelIcon;
    public GuardianLevelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GuardianLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuardianLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, getLayoutId(), this);
        levelText = findViewById(R.id.tv_level_guardian);
        levelIcon = findViewById(R.id.iv_level);
    }

    /**
     * Called from the constructors through initViews, so a subclass override runs before that
     * subclass's own fields are initialised and must return a constant layout id.
     */
    protected int getLayoutId() {
        return R.layout.include_layout_guardian_level;
    }

    public void setGuardianLevel(int level) {
        TextViewUtils.setText(levelText, ResourceUtils.getString(R.string.string_level, level + ""));

    }
}
