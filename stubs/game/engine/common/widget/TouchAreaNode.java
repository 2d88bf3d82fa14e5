/*
 * Stand-in for the mini-game engine's touch area (the engine is not rebuilt, README): an invisible box of
 * the given size centred on its position; a touch that starts in it, and the rest of that touch, go to
 * its listener.
 */
package game.engine.common.widget;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TouchEvent;

public class TouchAreaNode extends Node {

    public interface OnActionEventListener {
        boolean onActionEvent(TouchAreaNode node, TouchEvent event, int index);
    }

    private final float width;
    private final float height;
    private boolean tracking;
    private OnActionEventListener onActionEventListener;

    public TouchAreaNode(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOnActionEventListener(OnActionEventListener listener) {
        this.onActionEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        boolean inside = Math.abs(event.getRawX() - getTranslateX()) <= width / 2
                && Math.abs(event.getRawY() - getTranslateY()) <= height / 2;
        if (event.getAction() == 0) {
            tracking = inside;
        }
        if (!tracking) {
            return false;
        }
        if (event.getAction() == 1 || event.getAction() == 3) {
            tracking = false;
        }
        if (onActionEventListener != null) {
            onActionEventListener.onActionEvent(this, event, 0);
        }
        return true;
    }
}
