/*
 * Stand-in for the mini-game library's base of a single-player game (not in the tree; the engine is not
 * rebuilt, README): it owns the game's root node, which MCGameImpl creates and releases with the game,
 * and attaches the game's layers (BaseGameLayer) on its start and detaches them on its stop.
 */
package com.lanvalix.micogame.games;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.micogame.network.NetworkMessageListener;

public abstract class SinglePlayerGameViewController implements NetworkMessageListener {
    private final Node rootNode = new Node();
    private boolean shouldInvokeGameSetCallback = true;
    private boolean initFinished;

    public Node getRootNode() {
        return rootNode;
    }

    protected void setShouldInvokeGameSetCallback(boolean shouldInvoke) {
        this.shouldInvokeGameSetCallback = shouldInvoke;
    }

    public boolean isShouldInvokeGameSetCallback() {
        return shouldInvokeGameSetCallback;
    }

    /** The game's nodes are in place. */
    protected void initFinish() {
        initFinished = true;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public void start() {
        initResource();
        for (Node child : new java.util.ArrayList<>(rootNode.getChildren())) {
            if (child instanceof BaseGameLayer) {
                ((BaseGameLayer) child).attach();
            }
        }
    }

    public void stop() {
        releaseResource();
    }

    protected abstract void initResource();

    protected void releaseResource() {
        for (Node child : new java.util.ArrayList<>(rootNode.getChildren())) {
            if (child instanceof BaseGameLayer) {
                ((BaseGameLayer) child).detach();
            }
            rootNode.removeChild(child);
        }
        initFinished = false;
    }

    protected abstract void showLoading();

    protected abstract void dismissLoading();

    protected abstract boolean onGameConfig(byte[] cfg);

    protected abstract boolean onGameState(byte[] state);
}
