/*
 * A banner, hidden at first, whose single TextView shows a user's name. setUserInfo sets the name
 * and shows the banner, and only hide takes it away again.
 */
package com.live.common.widget.levelprivilege;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.common.old.bean.PowerUserInfo;

/** Over the room's messages: a high-level viewer's entry, by name, until hidden. */
public class PowerUserView extends FrameLayout {

    private final TextView nameView;

    public PowerUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        addView(nameView);
        // The banner stays GONE until setUserInfo runs.
        setVisibility(GONE);
    }

    public void setUserInfo(PowerUserInfo info) {
        nameView.setText(info.name);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
