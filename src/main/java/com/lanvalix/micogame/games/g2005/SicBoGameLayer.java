package com.lanvalix.micogame.games.g2005;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.micogame.games.g2005.helper.SicBoNodeFactory;

/**
 * The Sic Bo table under the view controller's loading and balance nodes. The controller turns its
 * interaction off while loading shows.
 */
public class SicBoGameLayer extends Node {

    public SicBoGameLayer() {
        SpriteNode background = SicBoNodeFactory.createBackground();
        if (background != null) {
            addChild(background);
        }
    }
}
