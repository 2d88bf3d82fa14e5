package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

import java.util.Locale;

/**
 * The jackpot at the top of the field: the pot, and the time to the boss's coming (or, while the boss is
 * on, to its leaving), counted down; lit while the boss is on.
 */
public class JackpotTimerHolderNode extends Node {
    private final SpriteNode background;
    private final TextNode potText = new TextNode();
    private final TextNode timerText = new TextNode();
    private float timeLeft;

    private JackpotTimerHolderNode(SpriteNode background) {
        this.background = background;
        background.setTranslate(375F, 40F);
        addChild(background);
        potText.setTranslate(375F, 30F);
        potText.setBold(true);
        addChild(potText);
        timerText.setTranslate(375F, 60F);
        addChild(timerText);
        setUserInteractEnable(false);
    }

    /** Null without the game's atlas. */
    public static JackpotTimerHolderNode create() {
        if (MinionNodeFactory.getFrames("jackpot.png").isEmpty()) {
            return null;
        }
        return new JackpotTimerHolderNode(SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("jackpot.png")));
    }

    public void setPotValue(long value) {
        potText.setText(String.valueOf(value));
    }

    /** In seconds. */
    public void setTimeLeft(long seconds) {
        timeLeft = Math.max(0, seconds);
        showTime();
    }

    public void setJackpotActive(boolean active) {
        background.setOpacity(active ? 1F : 0.5F);
    }

    private void showTime() {
        int seconds = (int) Math.ceil(timeLeft);
        timerText.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void update(float deltaTime) {
        if (timeLeft > 0) {
            timeLeft = Math.max(0, timeLeft - deltaTime);
            showTime();
        }
    }
}
