package com.live.common.ui.turnplate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.common.ui.turnplate.TurnplateDelegate;
import com.zalmerio.android.R;

import resources.live.IdRes2;

/** A turnplate skin over the wheel (layout_turnplate_golden_coin): its pointer and the plays left. */
public class LiveTurnplateLayout extends FrameLayout {

    public LiveTurnplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the plays; the skin itself asks its delegate nothing. */
    public void setLiveTurnplateDelegate(TurnplateDelegate delegate, int position, int times) {
        TextView timesView = findViewById(IdRes2.id_turnplate_times_tv);
        timesView.setText(getContext().getString(R.string.live_turnplate_times, times));
    }

    /** While the plate turns the plays are dimmed. */
    public void setTurnplateGoStatus(boolean running) {
        findViewById(IdRes2.id_turnplate_times_tv).setEnabled(!running);
    }
}
