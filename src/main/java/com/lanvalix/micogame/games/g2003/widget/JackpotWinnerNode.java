/*
 * Slides a winner card from its current x to a set x, holds it there, slides it back and hides it,
 * all driven by the frame time passed to update. show records the starting x and resets the clock.
 * update maps the elapsed time onto four phases: 0.3 s sliding in, 3 s held, 0.3 s sliding out,
 * then hidden with the clock back at -1. The target x is read on every frame, so it should be set
 * before show. The text setters only change the labels.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

/**
 * The jackpot winner's card: it slides in from where it stands to its final x, shows the winner's
 * picture, name and win for a while, slides back and hides.
 */
public class JackpotWinnerNode extends Node {
    private static final float WIDTH = 300F;
    private static final float HEIGHT = 80F;
    private static final float SLIDE_DURATION = 0.3F;
    private static final float SHOW_DURATION = 3F;

    private final TextNode nameText = new TextNode();
    private final TextNode balanceText = new TextNode();
    private String avatar;
    private float finalPositionX;
    private float startX;
    /**
     * Negative means idle: update does nothing, and the next show captures a fresh start x.
     */
    private float time = -1F;

    private JackpotWinnerNode() {
        addChild(SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("winner.png")));
        addChild(nameText);
        balanceText.setBold(true);
        addChild(balanceText);
        setUserInteractEnable(false);
    }

    public static JackpotWinnerNode create() {
        return new JackpotWinnerNode();
    }

    public float getWidth() {
        return WIDTH;
    }

    public float getHeight() {
        return HEIGHT;
    }

    public void setFinalPositionX(float x) {
        finalPositionX = x;
    }

    /** The picture's address; the engine's stand-in loads no image. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserName(String userName) {
        nameText.setText(userName == null ? "" : userName);
    }

    public void setBalance(long balance) {
        balanceText.setText(String.valueOf(balance));
    }

    public void show() {
        // The start is captured only when idle, so a show during a running animation keeps the
        // first start x and the card still returns to where it first stood.
        if (time < 0F) {
            startX = getTranslateX();
        }
        time = 0F;
        setVisible(true);
    }

    @Override
    public void update(float deltaTime) {
        if (time < 0F) {
            return;
        }
        time += deltaTime;
        float x;
        if (time < SLIDE_DURATION) {
            // Linear interpolation, for example start 800, final 500 and time 0.15 give 800 +
            // (-300) * 0.5 = 650.
            x = startX + (finalPositionX - startX) * time / SLIDE_DURATION;
        } else if (time < SLIDE_DURATION + SHOW_DURATION) {
            x = finalPositionX;
        } else if (time < 2 * SLIDE_DURATION + SHOW_DURATION) {
            // Mirrors the slide-in with time counted from the end of the hold, so at time 3.45 the
            // card is halfway back.
            x = finalPositionX + (startX - finalPositionX) * (time - SLIDE_DURATION - SHOW_DURATION) / SLIDE_DURATION;
        } else {
            x = startX;
            time = -1F;
            setVisible(false);
        }
        // Only x is animated; y stays wherever the parent placed it.
        setTranslate(x, getTranslateY());
    }
}
