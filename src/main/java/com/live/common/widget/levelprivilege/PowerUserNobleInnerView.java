/*
 * Extends the entry row with a noble title: it finds one more view after the base class has bound
 * its own, and fills it after the base class has set the name and level.
 */
package com.live.common.widget.levelprivilege;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvalix.data.user.model.Title;

import resource.values.IdRes2;

/**
 * A room-entry line of a noble: his name, his user level and his noble title.
 */
public class PowerUserNobleInnerView extends PowerUserInnerView {

    private TextView titleView;

    public PowerUserNobleInnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(IdRes2.txt_noble_title);
    }

    @Override
    public void setupViews(String name, int userGrade, Title title) {
        super.setupViews(name, userGrade, title);
        // A null title shows an empty title, clearing any earlier text.
        titleView.setText(title == null ? "" : title.name());
    }
}
