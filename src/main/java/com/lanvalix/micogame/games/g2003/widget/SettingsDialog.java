/*
 * Draws a panel with one icon per auto-fire target kind and a confirm button, and turns touches
 * into changes on the shared automata from MinionGameState. show repaints the icons from the
 * automata's current target list. Each touch-down then does one of three things: it closes the
 * panel when outside its box, toggles the kind under the finger and repaints, or on confirm calls
 * apply, hides and notifies the listener. All hit tests are boxes around fixed centres in raw
 * touch coordinates.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;
import com.lanvalix.micogame.games.g2003.logic.MinionAutomata;
import com.lanvalix.micogame.games.g2003.logic.MinionGameState;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto-fire settings, over the field while shown: a row of the kinds to aim at (the four minions and
 * the boss; a touch turns one off or on), and the confirm button, which keeps the settings and tells the
 * listener. A touch outside the dialog closes it unchanged.
 */
public class SettingsDialog extends Node {

    public interface OnSettingAppliedListener {
        void onAutomataSettingsUpdated();
    }

    private static final float CENTER_X = 375F;
    private static final float CENTER_Y = 306F;
    private static final float HALF_WIDTH = 250F;
    private static final float HALF_HEIGHT = 150F;
    private static final float KIND_Y = 280F;
    private static final float KIND_SPACING = 90F;
    private static final float KIND_HALF_SIZE = 35F;
    private static final float CONFIRM_Y = 400F;
    private static final float CONFIRM_HALF_WIDTH = 80F;
    private static final float CONFIRM_HALF_HEIGHT = 30F;

    /**
     * Index i here is the automata's target index: indices below MINION_TYPES are minion kinds i +
     * 1, and the rest show the boss.
     */
    private final List<SpriteNode> kindNodes = new ArrayList<>();
    private OnSettingAppliedListener onSettingAppliedListener;

    private SettingsDialog() {
        SpriteNode panel = SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("dialog.png"));
        panel.setTranslate(CENTER_X, CENTER_Y);
        addChild(panel);
        for (int i = 0; i < MinionAutomata.TARGET_KINDS; i++) {
            SpriteNode kind = SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames(
                    i < SpriteLayerNode.MINION_TYPES ? "minion_" + (i + 1) + ".png" : "boss.png"));
            kind.setTranslate(kindX(i), KIND_Y);
            kindNodes.add(kind);
            addChild(kind);
        }
        SpriteNode confirm = SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("auto_on.png"));
        confirm.setTranslate(CENTER_X, CONFIRM_Y);
        addChild(confirm);
        setVisible(false);
    }

    public static SettingsDialog create() {
        return new SettingsDialog();
    }

    private static float kindX(int index) {
        // Centres the row on CENTER_X, for example with 5 kinds (index - 2) * 90 puts the icons at
        // x 195, 285, 375, 465 and 555.
        return CENTER_X + (index - (MinionAutomata.TARGET_KINDS - 1) / 2F) * KIND_SPACING;
    }

    public void setOnSettingAppliedListener(OnSettingAppliedListener listener) {
        this.onSettingAppliedListener = listener;
    }

    public void show() {
        showKinds();
        setVisible(true);
    }

    /** A kind aimed at is lit, the others dim. */
    private void showKinds() {
        List<Integer> targets = MinionGameState.getMoleAutomata().getAutoFireTargetIndexList();
        for (int i = 0; i < kindNodes.size(); i++) {
            // An opacity of 1 marks a kind that is targeted, 0.4 one that is left out.
            kindNodes.get(i).setOpacity(targets.contains(i) ? 1F : 0.4F);
        }
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        // while shown, the dialog takes every touch
        if (event.getAction() != 0) {
            return true;
        }
        float x = event.getRawX();
        float y = event.getRawY();
        // Outside the 500 by 300 panel box the dialog only hides; neither apply nor the listener
        // is called.
        if (Math.abs(x - CENTER_X) > HALF_WIDTH || Math.abs(y - CENTER_Y) > HALF_HEIGHT) {
            setVisible(false);
            return true;
        }
        MinionAutomata automata = MinionGameState.getMoleAutomata();
        // The row of kinds is tested before the confirm button. The loop does not stop at a hit,
        // but 70-wide boxes 90 apart cannot overlap, so at most one kind toggles.
        if (Math.abs(y - KIND_Y) <= KIND_HALF_SIZE) {
            for (int i = 0; i < kindNodes.size(); i++) {
                if (Math.abs(x - kindX(i)) <= KIND_HALF_SIZE) {
                    automata.toggleTarget(i);
                    showKinds();
                }
            }
        } else if (Math.abs(y - CONFIRM_Y) <= CONFIRM_HALF_HEIGHT && Math.abs(x - CENTER_X) <= CONFIRM_HALF_WIDTH) {
            // apply runs before the listener is told, so the listener sees the confirmed settings.
            automata.apply();
            setVisible(false);
            if (onSettingAppliedListener != null) {
                onSettingAppliedListener.onAutomataSettingsUpdated();
            }
        }
        return true;
    }
}
