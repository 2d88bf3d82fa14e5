/*
 * A help button that toggles a rules panel, added as its child at (375, 306) and hidden at first.
 * While the panel shows, the node takes every touch and a touch down anywhere hides it; otherwise
 * only a touch down inside the button shows it.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;

/**
 * The help button: a touch on it shows the game's rules over the field, the next touch anywhere hides them.
 */
public class HelperNode extends SpriteNode {
    private SpriteNode rulesPanel;

    private HelperNode() {
        super(MinionNodeFactory.getFrames("help.png"));
    }

    /** Null without the game's atlas. */
    public static HelperNode create() {
        // Checked first so that no button is built without its frame.
        if (MinionNodeFactory.getFrames("help.png").isEmpty()) {
            return null;
        }
        HelperNode node = new HelperNode();
        node.rulesPanel = SpriteNode.Companion.createWithFrames(MinionNodeFactory.getFrames("dialog.png"));
        node.rulesPanel.setTranslate(375F, 306F);
        node.rulesPanel.setVisible(false);
        node.addChild(node.rulesPanel);
        return node;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        if (event.getAction() != 0) {
            // Other actions are consumed only while the panel shows.
            return rulesPanel.isVisible();
        }
        // Tested before the bounds so a touch outside the button still hides the panel.
        if (rulesPanel.isVisible()) {
            rulesPanel.setVisible(false);
            return true;
        }
        if (Math.abs(event.getRawX() - getTranslateX()) > getWidth() / 2
                || Math.abs(event.getRawY() - getTranslateY()) > getHeight() / 2) {
            return false;
        }
        rulesPanel.setVisible(true);
        return true;
    }
}
