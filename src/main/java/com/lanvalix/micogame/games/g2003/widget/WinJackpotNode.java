/*
 * Shows a jackpot banner with the bonus amount for a fixed time, then hides it and calls back.
 * show fills in the text, makes the node visible, drops any pending timer and adds one action.
 * After duration seconds that action hides the node and notifies the listener, if one was given.
 * Subclasses pass their own duration.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Action;
import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

/**
 * The user's jackpot win (the winner's share): the win shown over the field for a while; its listener
 * hears when it is over.
 */
public class WinJackpotNode extends Node {

    public interface Listener {
        void onAnimationFinished();
    }

    private final float duration;
    private final TextNode bonusText = new TextNode();

    public WinJackpotNode() {
        this(3F);
    }

    protected WinJackpotNode(float duration) {
        this.duration = duration;
        addChild(SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("jackpot.png")));
        bonusText.setBold(true);
        bonusText.setFontSize(48F);
        addChild(bonusText);
        setVisible(false);
        setUserInteractEnable(false);
    }

    public void show(long bonus, final Listener listener) {
        bonusText.setText(String.valueOf(bonus));
        setVisible(true);
        // Clearing first makes a repeated show restart the timer, and the earlier listener is then
        // never called.
        clearActions();
        addAction(new Action(duration) {
            @Override
            public void run() {
                setVisible(false);
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }
        });
    }
}
