/*
 * A two-frame switch for auto-fire, off at index 0 and on at index 1, with setIndicatorSelected
 * picking the frame. It changes no setting itself: a touch down inside its bounds only calls the
 * listener, which decides what follows and sets the light.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

import java.util.List;

/**
 * The auto-fire switch: its light shows whether auto-fire is on; a touch on it tells its listener.
 */
public class AutoFireSwitchNode extends SpriteNode {

    public interface OnSwitchTouchListener {
        void onTouchDown(AutoFireSwitchNode node);
    }

    private OnSwitchTouchListener onSwitchTouchListener;

    private AutoFireSwitchNode(List<SpriteFrame> frames) {
        super(frames);
    }

    /** Its frames: off, then on. */
    public static AutoFireSwitchNode create() {
        return new AutoFireSwitchNode(MinionNodeFactory.getFrames("auto_off.png", "auto_on.png"));
    }

    public void setOnSwitchTouchListener(OnSwitchTouchListener listener) {
        this.onSwitchTouchListener = listener;
    }

    public void setIndicatorSelected(boolean selected) {
        setCurrentFrameIndex(selected ? 1 : 0);
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        // Only action 0 counts, and only within half the width and height around the translate
        // point, which is thus the node's centre; a 100-wide node at x 200 accepts raw x from 150
        // to 250.
        if (event.getAction() != 0 || Math.abs(event.getRawX() - getTranslateX()) > getWidth() / 2
                || Math.abs(event.getRawY() - getTranslateY()) > getHeight() / 2) {
            return false;
        }
        if (onSwitchTouchListener != null) {
            onSwitchTouchListener.onTouchDown(this);
        }
        // The touch is consumed even when no listener is set.
        return true;
    }
}
