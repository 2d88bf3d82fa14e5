/*
 * Plays short effects over the game field: explosions, hammer smacks and coins flying to the
 * balance. Each effect is added as a child at its point together with an Action built with its
 * duration, whose run removes it from this layer, so callers never clean up. The layer is set not
 * to take touches.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Action;
import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.Sprite;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

import lib.game.engine.anim.Easing;

import java.util.List;

/**
 * The short effects over the field: an explosion where a shot lands, the hammer's smack, and the coins
 * of a win flying to the balance. Each goes away by itself.
 */
public class EffectLayerNode extends Node {
    private static final float EXPLOSION_DURATION = 0.4F;
    private static final float HAMMER_DURATION = 0.3F;
    private static final float COIN_FLIGHT = 0.8F;
    private static final float COIN_INTERVAL = 0.05F;

    public EffectLayerNode() {
        setUserInteractEnable(false);
    }

    /**
     * The removal is tied to the given duration only; the effect's own frames do not decide when
     * it goes.
     */
    private void addEffect(final Node effect, float x, float y, float seconds) {
        effect.setTranslate(x, y);
        addChild(effect);
        effect.addAction(new Action(seconds) {
            @Override
            public void run() {
                removeChild(effect);
            }
        });
    }

    /** The boss's explosion is twice a minion's. */
    public void createExplosionEffect(float x, float y, int category, int type) {
        Sprite explosion = Sprite.Companion.fromFrames(MinionNodeFactory.getFrames("boom.png"));
        // Only the boss category is scaled, by 2 on both axes; the type argument does not change
        // the effect.
        float scale = category == MinionSpriteNode.CATEGORY_BOSS ? 2F : 1F;
        explosion.setScale(scale, scale);
        addEffect(explosion, x, y, EXPLOSION_DURATION);
    }

    public void createHammerSmack(float x, float y) {
        addEffect(Sprite.Companion.fromFrames(MinionNodeFactory.getFrames("hammer.png")), x, y, HAMMER_DURATION);
    }

    /** count coins leave (x, y) one after another and land at (toX, toY). */
    public void createCoinEffect(float x, float y, float toX, float toY, int count) {
        List<SpriteFrame> frames = MinionNodeFactory.getFrames("coin.png");
        for (int i = 0; i < count; i++) {
            // Coin i starts i × 0.05 s late and is removed at its delay + 0.8 s, so each gets its
            // full flight; with 3 coins the last waits 0.1 s and goes at 0.9 s.
            float delay = i * COIN_INTERVAL;
            addEffect(new FlyingCoin(frames, x, y, toX, toY, delay), x, y, delay + COIN_FLIGHT);
        }
    }

    private static class FlyingCoin extends Sprite {
        private final float fromX, fromY, toX, toY;
        private float time;

        FlyingCoin(List<SpriteFrame> frames, float fromX, float fromY, float toX, float toY, float delay) {
            super(frames);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
            // Starting at minus the delay makes the coin wait at its start until its time reaches
            // 0.
            this.time = -delay;
        }

        @Override
        public void update(float deltaTime) {
            super.update(deltaTime);
            time += deltaTime;
            // Clamped so the easing sees 0 during the wait; it then moves from the start by the
            // full distance over COIN_FLIGHT seconds.
            float t = Math.max(0F, time);
            setTranslate(Easing.Companion.moveEasing().ease(t, fromX, toX - fromX, COIN_FLIGHT),
                    Easing.Companion.moveEasing().ease(t, fromY, toY - fromY, COIN_FLIGHT));
        }
    }
}
