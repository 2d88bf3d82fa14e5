package com.lanvalix.micogame.games.g2005.widget;

import android.graphics.PointF;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.games.g2005.logic.SicBoGameState;

/**
 * The chips to bet with, in a row under the table: 10, 100, 1000 and 10000 (chip types 0 to 3). A touch
 * picks one for the round's bets (the state's betting rank and its value).
 */
public class BettingButtonContainer extends Node {
    private static final long[] VALUES = {10L, 100L, 1000L, 10000L};
    private static final float FIRST_X = 260F;
    private static final float SPACING = 90F;
    private static final float Y = 580F;
    private static final float HALF_SIZE = 35F;

    private BettingButtonContainer() {
    }

    /** Null without the game's chips. */
    public static BettingButtonContainer create() {
        BettingButtonContainer container = new BettingButtonContainer();
        for (int i = 0; i < VALUES.length; i++) {
            Chip chip = Chip.create();
            if (chip == null) {
                return null;
            }
            chip.setChipType(i);
            chip.setTranslate(FIRST_X + i * SPACING, Y);
            container.addChild(chip);
        }
        container.select(SicBoGameState.defaultState().getCurrentBettingRank());
        return container;
    }

    private void select(int index) {
        SicBoGameState state = SicBoGameState.defaultState();
        state.setCurrentBettingRank(index);
        state.setCurrentBettingRankValue(VALUES[index]);
        for (int i = 0; i < getChildren().size(); i++) {
            Node button = getChildren().get(i);
            button.setScale(i == index ? 1.2F : 1F, i == index ? 1.2F : 1F);
        }
    }

    /** Where the user's chips start from: the picked chip. */
    public static PointF getChipPos() {
        return new PointF(FIRST_X + SicBoGameState.defaultState().getCurrentBettingRank() * SPACING, Y);
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        if (event.getAction() != 0 || Math.abs(event.getRawY() - Y) > HALF_SIZE) {
            return false;
        }
        for (int i = 0; i < VALUES.length; i++) {
            if (Math.abs(event.getRawX() - (FIRST_X + i * SPACING)) <= HALF_SIZE) {
                select(i);
                return true;
            }
        }
        return false;
    }
}
