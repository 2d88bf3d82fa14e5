/* Stand-in for the mini-game library's loading overlay (not in the tree; the engine is not rebuilt, README): a node shown while the game waits. */
package com.lanvalix.micogame.games.shared;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.micogame.games.GameAssetLoader;

public class LoadingNode extends Node {
    private final String text;

    private LoadingNode(String text) {
        this.text = text;
    }

    /** Null when the game's atlas is not there. */
    public static LoadingNode create(String atlasName, String text) {
        return GameAssetLoader.getAtlas(atlasName) == null ? null : new LoadingNode(text);
    }

    public String getText() {
        return text;
    }
}
