package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

import java.util.List;

/**
 * The entry of the top wins' list, shown on the game's own page (not in a live room). The list itself is
 * not in the tree, so the entry opens nothing.
 */
public class TopWinEnterNode extends SpriteNode {

    private TopWinEnterNode(List<SpriteFrame> frames) {
        super(frames);
    }

    public static TopWinEnterNode create() {
        return new TopWinEnterNode(MinionNodeFactory.getFrames("top_win.png"));
    }
}
