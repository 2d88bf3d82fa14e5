package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.math.RandomHelper;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The field: nine holes where minions of four kinds come up at random while the game runs (after
 * startNormal or startBoss), each with an id of its own, and the boss in the middle while its jackpot
 * is on. Kinds are 1 to 4; the boss is kind 5.
 */
public class SpriteLayerNode extends Node {
    public static final int MINION_TYPES = 4;
    public static final int BOWSER_TYPE = MINION_TYPES + 1;

    private static final float[] HOLE_X = {150F, 375F, 600F};
    private static final float[] HOLE_Y = {150F, 280F, 410F};
    private static final float SPAWN_INTERVAL = 0.6F;
    private static final float MIN_TIME_UP = 2F;
    private static final int MAX_TIME_UP = 4;

    private final List<MinionSpriteNode> moles = new ArrayList<>();
    private final MinionSpriteNode bowser;
    private boolean running;
    private float sinceLastSpawn;
    private long nextUUID = 1;

    public SpriteLayerNode() {
        List<SpriteFrame> frames = MinionNodeFactory.getFrames("minion_1.png", "minion_2.png", "minion_3.png",
                "minion_4.png", "boss.png");
        for (int i = 0; i < HOLE_X.length * HOLE_Y.length; i++) {
            MinionSpriteNode mole = MinionSpriteNode.create(frames, false);
            moles.add(mole);
            addChild(mole);
        }
        bowser = MinionSpriteNode.create(frames, true);
        addChild(bowser);
    }

    /** Sends every minion and the boss down; nothing comes up until the game starts again. */
    public void reset() {
        running = false;
        for (MinionSpriteNode mole : moles) {
            mole.hide();
        }
        bowser.hide();
    }

    public void startNormal() {
        running = true;
    }

    /** The boss of that id comes up in the middle, the minions go on around it. */
    public void startBoss(long bossId) {
        running = true;
        if (bowser.isHidden() || bowser.getUUID() != bossId) {
            bowser.popUp(bossId, BOWSER_TYPE, HOLE_X[1], HOLE_Y[1], 0F);
        }
    }

    public void stopBossMode() {
        bowser.leave();
    }

    @Override
    public void update(float deltaTime) {
        if (!running) {
            return;
        }
        sinceLastSpawn += deltaTime;
        if (sinceLastSpawn < SPAWN_INTERVAL) {
            return;
        }
        sinceLastSpawn = 0F;
        List<Integer> freeHoles = new ArrayList<>();
        for (int i = 0; i < moles.size(); i++) {
            // the boss covers the middle hole
            boolean covered = i == 4 && !bowser.isHidden();
            if (moles.get(i).isHidden() && !covered) {
                freeHoles.add(i);
            }
        }
        if (freeHoles.isEmpty()) {
            return;
        }
        int hole = freeHoles.get(RandomHelper.INSTANCE.randomInt(0, freeHoles.size() - 1));
        int type = RandomHelper.INSTANCE.randomInt(1, MINION_TYPES);
        MinionSpriteNode mole = moles.get(hole);
        mole.popUp(nextUUID++, type, HOLE_X[hole % HOLE_X.length], HOLE_Y[hole / HOLE_X.length],
                MIN_TIME_UP + RandomHelper.INSTANCE.randomInt(0, MAX_TIME_UP - (int) MIN_TIME_UP));
    }

    /** The minion or boss up at that point, the boss first; null for empty ground. */
    public MinionSpriteNode shootAt(float x, float y) {
        if (bowser.isOnScreen() && bowser.contains(x, y)) {
            return bowser;
        }
        for (MinionSpriteNode mole : moles) {
            if (mole.isOnScreen() && mole.contains(x, y)) {
                return mole;
            }
        }
        return null;
    }

    /** Fills the list with the minions and the boss that are up. */
    public void getMolesOnScreen(List<MinionSpriteNode> list) {
        list.clear();
        for (MinionSpriteNode mole : moles) {
            if (mole.isOnScreen()) {
                list.add(mole);
            }
        }
        if (bowser.isOnScreen()) {
            list.add(bowser);
        }
    }

    public MinionSpriteNode findMoleWithUUID(long uuid) {
        for (MinionSpriteNode mole : moles) {
            if (mole.isOnScreen() && mole.getUUID() == uuid) {
                return mole;
            }
        }
        if (bowser.isOnScreen() && bowser.getUUID() == uuid) {
            return bowser;
        }
        return null;
    }

    /** The boss of that id while it is not gone, even when it is leaving. */
    public MinionSpriteNode findBowserWithUUID(long bossId) {
        return !bowser.isHidden() && bowser.getUUID() == bossId ? bowser : null;
    }

    /** A random minion or boss up whose kind (type - 1) is in the list; null when none is. */
    public MinionSpriteNode getRandomMoleWithTargetList(List<Integer> targetIndexList) {
        List<MinionSpriteNode> candidates = new ArrayList<>();
        getMolesOnScreen(candidates);
        List<MinionSpriteNode> targets = new ArrayList<>();
        for (MinionSpriteNode mole : candidates) {
            if (targetIndexList.contains(mole.getType() - 1)) {
                targets.add(mole);
            }
        }
        if (targets.isEmpty()) {
            return null;
        }
        return targets.get(RandomHelper.INSTANCE.randomInt(0, targets.size() - 1));
    }
}
