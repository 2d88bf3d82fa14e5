package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.core.SpriteNode;

import java.util.Collections;
import java.util.List;

/**
 * A minion in its hole, or the boss: it comes up for its time on screen, stays while stunned (a bet on it
 * waits for its answer), and goes down when its time is up, when it is killed or when the boss leaves.
 */
public class MinionSpriteNode extends SpriteNode {
    public static final int CATEGORY_MINION = 0;
    public static final int CATEGORY_BOSS = 1;

    /** Half the box a touch must fall in, around the node's position. */
    private static final float HIT_HALF_WIDTH = 60F;
    private static final float HIT_HALF_HEIGHT = 60F;
    private static final float STUN_DURATION = 1.5F;
    private static final float DYING_DURATION = 0.5F;
    private static final float LEAVING_DURATION = 0.5F;

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_STUNNED = 2;
    private static final int STATE_DYING = 3;
    private static final int STATE_LEAVING = 4;

    private final boolean bowser;
    private long uuid;
    private int type;
    private int state = STATE_HIDDEN;
    private float timeLeft;

    private MinionSpriteNode(List<SpriteFrame> frames, boolean bowser) {
        super(frames);
        this.bowser = bowser;
        setVisible(false);
    }

    /** Comes up at (x, y) as the minion of that id and type for that many seconds (the boss: until it leaves). */
    void popUp(long uuid, int type, float x, float y, float seconds) {
        this.uuid = uuid;
        this.type = type;
        if (!bowser) {
            setCurrentFrameIndex(type - 1);
        }
        setTranslate(x, y);
        timeLeft = seconds;
        state = STATE_SHOWING;
        setVisible(true);
    }

    void hide() {
        state = STATE_HIDDEN;
        setVisible(false);
    }

    /** Up and not killed: it can be shot. */
    boolean isOnScreen() {
        return state == STATE_SHOWING || state == STATE_STUNNED;
    }

    boolean isHidden() {
        return state == STATE_HIDDEN;
    }

    boolean contains(float x, float y) {
        return Math.abs(x - getTranslateX()) <= HIT_HALF_WIDTH && Math.abs(y - getTranslateY()) <= HIT_HALF_HEIGHT;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // the boss stays up until it leaves
        if (state == STATE_HIDDEN || (state == STATE_SHOWING && bowser)) {
            return;
        }
        timeLeft -= deltaTime;
        if (timeLeft <= 0F) {
            if (bowser && state == STATE_STUNNED) {
                state = STATE_SHOWING;
            } else {
                hide();
            }
        }
    }

    public long getUUID() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public int getCategory() {
        return bowser ? CATEGORY_BOSS : CATEGORY_MINION;
    }

    public boolean isBowser() {
        return bowser;
    }

    /** Holds it up while the bet on it waits for its answer. */
    public void stun() {
        if (isOnScreen()) {
            state = STATE_STUNNED;
            timeLeft = STUN_DURATION;
        }
    }

    public void getKilled() {
        if (!isHidden()) {
            state = STATE_DYING;
            timeLeft = DYING_DURATION;
        }
    }

    /** The boss's time is over: it goes down (and can't be shot) unless it is dying. */
    void leave() {
        if (state != STATE_DYING && state != STATE_HIDDEN) {
            state = STATE_LEAVING;
            timeLeft = LEAVING_DURATION;
        }
    }

    /** Where auto-fire's explosion shows: the minion's body, above its hole. */
    public float getAutoFirePosY() {
        return getTranslateY() - HIT_HALF_HEIGHT / 2;
    }

    /** Where the hammer strikes: the minion's head. */
    public float getHammerPosY() {
        return getTranslateY() - HIT_HALF_HEIGHT;
    }

    /** From the game's frames: the four minion kinds', then the boss's. */
    static MinionSpriteNode create(List<SpriteFrame> frames, boolean bowser) {
        int kinds = SpriteLayerNode.MINION_TYPES;
        if (bowser) {
            return new MinionSpriteNode(frames.size() > kinds ? frames.subList(kinds, kinds + 1)
                    : Collections.<SpriteFrame>emptyList(), true);
        }
        return new MinionSpriteNode(frames.subList(0, Math.min(kinds, frames.size())), false);
    }
}
