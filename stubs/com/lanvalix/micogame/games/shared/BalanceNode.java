/*
 * Stand-in for the mini-game library's balance button (not in the tree; the engine is not rebuilt,
 * README): a box whose top-left corner is its position; a touch down in it tells its listener.
 */
package com.lanvalix.micogame.games.shared;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.games.GameAssetLoader;

public class BalanceNode extends Node {
    public static final float LAYOUT_WIDTH = 220F;
    public static final float LAYOUT_HEIGHT = 40F;

    public interface OnTouchDownListener {
        void onTouchDown(BalanceNode btnNode);
    }

    private OnTouchDownListener onTouchDownListener;
    private final String label;

    private BalanceNode(String label) {
        this.label = label;
    }

    /** Null when the game's atlas is not there. */
    public static BalanceNode create(String atlasName, String label) {
        return GameAssetLoader.getAtlas(atlasName) == null ? null : new BalanceNode(label);
    }

    public void setOnTouchDownListener(OnTouchDownListener listener) {
        this.onTouchDownListener = listener;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        float x = event.getRawX() - getTranslateX();
        float y = event.getRawY() - getTranslateY();
        if (event.getAction() != 0 || x < 0 || y < 0 || x > LAYOUT_WIDTH || y > LAYOUT_HEIGHT) {
            return false;
        }
        if (onTouchDownListener != null) {
            onTouchDownListener.onTouchDown(this);
        }
        return true;
    }
}
