package com.lanvalix.micogame.games.g2005.widget;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.micogame.model.bean.g1005.TopFiveWinInfo;

import java.util.List;

/**
 * The round's top five players, one slot each down the table's left side (the slot's index from 0, top
 * first), with their wins.
 */
public class TopFiveNode extends Node {
    private static final int SLOTS = 5;

    public static class TopFiveItemNode extends Node {
        private final int index;
        private final TextNode bonusText = new TextNode();
        private long uid;

        TopFiveItemNode(int index) {
            this.index = index;
            // the slots of ChipLayer's sources 1 to 5
            setTranslate(47.5F, index * 96 + 44 + 50.0F);
            addChild(bonusText);
        }

        public int getIndex() {
            return index;
        }
    }

    private final TopFiveItemNode[] items = new TopFiveItemNode[SLOTS];

    public TopFiveNode() {
        for (int i = 0; i < SLOTS; i++) {
            items[i] = new TopFiveItemNode(i);
            items[i].setVisible(false);
            addChild(items[i]);
        }
        setUserInteractEnable(false);
    }

    public void setData(List<TopFiveWinInfo> topFive) {
        for (int i = 0; i < SLOTS; i++) {
            TopFiveWinInfo info = topFive != null && i < topFive.size() ? topFive.get(i) : null;
            items[i].setVisible(info != null);
            items[i].uid = info == null ? 0 : info.uid;
            items[i].bonusText.setText(info == null ? "" : String.valueOf(info.totalBonus));
        }
    }

    /** The slot of that player, or null when he is not in the five. */
    public TopFiveItemNode getTopFiveItemNode(long uid) {
        for (TopFiveItemNode item : items) {
            if (item.isVisible() && item.uid == uid) {
                return item;
            }
        }
        return null;
    }
}
