/*
 * Binds a room-entry row. onFinishInflate looks up the name text and the level image in the
 * inflated layout, and setupViews then fills them; a subclass adds its own views the same way.
 */
package com.live.common.widget.levelprivilege;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalix.data.user.model.Title;
import com.live.level.widget.LiveLevelImageView;
import com.live.util.LevelUtils;

import resource.values.IdRes2;

/**
 * A room-entry line of a user without an entry effect: his name and his user level.
 */
public class PowerUserInnerView extends LinearLayout {

    protected TextView nameView;
    protected LiveLevelImageView levelView;

    public PowerUserInnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain these ids, and setupViews uses both fields, so it may run only
        // after inflation has finished.
        nameView = findViewById(IdRes2.txt_name);
        levelView = findViewById(IdRes2.img_level);
    }

    /**
     * title is not used here; PowerUserNobleInnerView overrides this method to show it.
     */
    public void setupViews(String name, int userGrade, Title title) {
        nameView.setText(name);
        LevelUtils.showLevel(userGrade, levelView);
    }
}
