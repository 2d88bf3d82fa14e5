/*
 * A pooled chip node that animates between two points. in() fades the chip in and eases it from a
 * start point to a target, where it rests until out() eases it away; when it arrives, setIdle()
 * reports to the Listener. The owner controls timing by setting the public delay before calling
 * in() or out(). update() counts that delay down and then advances sinceStatusChanged over
 * DURATION_IN_OUT. reset() and setImmediately() skip the animation, and playSound() throttles the
 * throw-in sound for all chips through one static slot table.
 */
package com.lanvalix.micogame.games.g2005.widget;

import android.graphics.PointF;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.Sprite;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.core.TextureAtlas;
import com.lanvalix.micogame.R;
import com.lanvalix.micogame.gamelib.SoundEffectDirectGame;
import com.lanvalix.micogame.games.GameAssetLoader;

import lib.game.engine.anim.Easing;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用于出现/消失的筹码
 */
public class Chip extends Node {

    private static final String TAG = "Chip";

    /**
     * Lifecycle: IDLE (free) to IN (flying to its spot) to STAY (resting, recyclable) to OUT
     * (flying away), then back to IDLE through setIdle(); update() only animates IN and OUT.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_IN = 1;
    private static final int STATUS_STAY = 2;
    private static final int STATUS_OUT = 3;

    private static final float DURATION_IN_OUT = 0.6f;
    /**
     * With a zero fade time, the opacity check in update() always picks full opacity, so the chip
     * appears at once when it starts moving.
     */
    private static final float DURATION_FADE = 0.0f;

    private Sprite chipSprite;

    private int status = STATUS_IDLE;
    private float sinceStatusChanged;
    /**
     * Seconds to wait before the current move starts. The owner sets it before in() or out(), and
     * reset() and setIdle() clear it.
     */
    public float delay;

    private PointF startPos = new PointF();
    private PointF endPos = new PointF();

    /**
     * Betting region the chip was counted against; the layer matches it when trimming a region's
     * chips.
     */
    public int regionId;

    /**
     * Last play time in milliseconds for each of 13 sound slots, shared by every chip.
     */
    private static final long[] gArraySoundEffect = new long[13];

    private Listener listener;

    /**
     * Plays only if some slot has been quiet for more than 600 ms, then claims that slot. At most
     * 13 sounds can start within any 600 ms window, so a 14th chip in that window is silent.
     */
    private static void playSound() {
        long current = System.currentTimeMillis();
        for (int i = 0; i < gArraySoundEffect.length; ++i) {
            if (current > gArraySoundEffect[i] + 600) {
                SoundEffectDirectGame.INSTANCE.playOnce(R.raw.chip_throw_in);
                gArraySoundEffect[i] = current;
                break;
            }
        }
    }

    /**
     * 是否处于停留状态，即可回收
     */
    public boolean canBeRecycle() {
        // Only resting chips qualify; chips still flying in or out are never recycled.
        return status == STATUS_STAY;
    }

    private Chip() {

    }

    /**
     * Returns null when the atlas is missing or none of the four face frames is found. The frames
     * that are found keep their order, and their index is the type later chosen by setChipType().
     */
    public static Chip create() {
        TextureAtlas atlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (atlas == null) {
            return null;
        }
        List<SpriteFrame> frames = new ArrayList<>();
        for (int i = 0; i < 4; ++i) {
            SpriteFrame frame = atlas.findFrame(String.format(Locale.ENGLISH, "toubao_UI_couma%da.png", (i + 1)));
            if (frame != null) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return null;
        }

        Chip node = new Chip();
        node.chipSprite = Sprite.Companion.fromFrames(frames);
        node.chipSprite.setScale(0.63f, 0.63f);
        node.addChild(node.chipSprite);

        return node;
    }

    @Override
    public void update(float deltaTime) {
        switch (status) {
            case STATUS_OUT: {
                if (sinceStatusChanged >= DURATION_IN_OUT) {
                    setIdle();
                } else {
                    // Frames spent on the delay do not advance the move, so the motion itself
                    // always runs for DURATION_IN_OUT after the delay ends.
                    if (delay > 0.0f) {
                        delay -= deltaTime;
                    } else {
                        delay = 0.0f;
                        sinceStatusChanged += deltaTime;
                        // Each frame eases from startPos by the full displacement. For example,
                        // moving from x=395 to x=247 passes a change of -148 over 0.6 s.
                        float nextX = Easing.Companion.moveEasing().ease(sinceStatusChanged, startPos.x, endPos.x - startPos.x, DURATION_IN_OUT);
                        float nextY = Easing.Companion.moveEasing().ease(sinceStatusChanged, startPos.y, endPos.y - startPos.y, DURATION_IN_OUT);
                        setTranslate(nextX, nextY);
                    }
                }
                break;
            }
            case STATUS_IN: {
                // On arrival the chip snaps exactly onto endPos at full opacity, because the last
                // eased step used a time below 0.6 s and can stop short of the target.
                if (sinceStatusChanged >= DURATION_IN_OUT) {
                    chipSprite.setOpacity(1f);
                    setTranslate(endPos.x, endPos.y);
                    sinceStatusChanged = 0.0f;
                    status = STATUS_STAY;

                } else {
                    if (delay > 0.0f) {
                        delay -= deltaTime;
                    } else {
                        // A delay counted below zero marks the frame the chip really starts
                        // moving, so the throw-in sound plays then. Chips started with no delay
                        // already played it in in().
                        if (delay < 0.0f) {
                            delay = 0.0f;
                            playSound();
                        }

                        sinceStatusChanged += deltaTime;

                        if (sinceStatusChanged >= DURATION_FADE) {
                            chipSprite.setOpacity(1f);
                        } else {
                            chipSprite.setOpacity(Easing.Companion.fadeEasing().ease(sinceStatusChanged, 0.0f, 1.0f, DURATION_FADE));
                        }

                        float nextX = Easing.Companion.moveEasing().ease(sinceStatusChanged, startPos.x, endPos.x - startPos.x, DURATION_IN_OUT);
                        float nextY = Easing.Companion.moveEasing().ease(sinceStatusChanged, startPos.y, endPos.y - startPos.y, DURATION_IN_OUT);
                        setTranslate(nextX, nextY);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Starts the fly-in. The caller must set delay first, because in() checks it to decide whether
     * the sound plays now or is left to update().
     */
    public void in(float fromX, float fromY, float toX, float toY) {
        startPos.set(fromX, fromY);
        endPos.set(toX, toY);

        status = STATUS_IN;
        chipSprite.setOpacity(0.0f);
        sinceStatusChanged = 0.0f;
        setTranslate(fromX, fromY);

        if (delay == 0.0f) {
            playSound();
        }
    }

    /**
     * Flies from wherever the chip currently is. delay is not touched here, so the caller sets it
     * if a stagger is wanted.
     */
    public void out(float toX, float toY) {
        startPos.set(getTranslateX(), getTranslateY());
        endPos.set(toX, toY);

        status = STATUS_OUT;
        chipSprite.setOpacity(1.0f);
        sinceStatusChanged = 0.0f;
    }

    /**
     * Places the chip on its target already resting, with no animation or sound.
     */
    public void setImmediately(float fromX, float fromY, float toX, float toY) {
        startPos.set(fromX, fromY);
        endPos.set(toX, toY);

        status = STATUS_STAY;
        chipSprite.setOpacity(1f);
        sinceStatusChanged = 0.0f;
        setTranslate(toX, toY);
    }

    /**
     * Returns to idle without notifying the listener, so visibility and z-order are left as they
     * are.
     */
    public void reset() {
        status = STATUS_IDLE;
        delay = 0.0f;
        sinceStatusChanged = 0.0f;
    }

    /**
     * Unlike reset(), this notifies the listener; the layer then hides the chip and sets its
     * z-order to 0, which marks it free.
     */
    public void setIdle() {
        status = STATUS_IDLE;
        delay = 0.0f;
        if (listener != null) {
            listener.becomeIdle(this);
        }
    }

    public void setChipType(int type) {
        // Types 0 to 3 select frame indices; any other value keeps the current face.
        if (type >= 0 && type < 4) {
            chipSprite.setCurrentFrameIndex(type);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void becomeIdle(Chip chip);
    }
}
