package com.lanvalix.micogame.games.g2003.widget;

import android.content.SharedPreferences;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.games.g2003.MinionGameLayer;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;
import com.lanvalix.micogame.games.g2003.logic.MinionGameState;

import java.util.ArrayList;
import java.util.List;

/**
 * The bet of one shot: one of the room's bet ranks. A touch on its left half takes the rank below, on its
 * right half the rank above; the pick is kept for the next session (PREF_USER_BETTING_RANK).
 */
public class BettingRankNode extends Node {
    private static final float WIDTH = 200F;
    private static final float HEIGHT = 60F;

    private final List<Long> ranks = new ArrayList<>();
    private int rankIndex;
    private final TextNode costText = new TextNode();

    public BettingRankNode() {
        addChild(SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("rank.png")));
        costText.setFontSize(24F);
        addChild(costText);
    }

    /** The room's ranks and the one to start from, kept within the ranks. */
    public void setBettingConfig(List<Long> bettingRanks, int index) {
        ranks.clear();
        if (bettingRanks != null) {
            ranks.addAll(bettingRanks);
        }
        setBettingRankIndex(index);
    }

    public void setBettingRankIndex(int index) {
        rankIndex = ranks.isEmpty() ? 0 : Math.max(0, Math.min(index, ranks.size() - 1));
        MinionGameState.defaultState().setCurrentBettingRank(rankIndex);
        costText.setText(String.valueOf(getBettingCost()));
    }

    /** The silver coins one shot costs; 0 before the room gave its ranks. */
    public long getBettingCost() {
        return ranks.isEmpty() ? 0 : ranks.get(rankIndex);
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        float x = event.getRawX() - getTranslateX();
        if (event.getAction() != 0 || Math.abs(x) > WIDTH / 2
                || Math.abs(event.getRawY() - getTranslateY()) > HEIGHT / 2) {
            return false;
        }
        setBettingRankIndex(x < 0 ? rankIndex - 1 : rankIndex + 1);
        SharedPreferences pref = MCGameImpl.getInstance().getPreferences();
        if (pref != null) {
            pref.edit().putInt(MinionGameLayer.PREF_USER_BETTING_RANK, rankIndex).apply();
        }
        return true;
    }
}
