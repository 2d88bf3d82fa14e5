/*
 * Sets up and tears down game 2003's single-player screen. initResource builds the scene in order:
 * the game layer, then a balance button whose touch asks MCGameImpl for a silver coin exchange,
 * then registers this controller as the listener MinionGameNetworkWrapper sends with, and only
 * then calls initFinish. Loading turns touches on the game layer off and back on; releaseResource
 * stops auto-fire, releases the scene and drops the session's MinionGameState.
 */
package com.lanvalix.micogame.games.g2003;

import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.games.SinglePlayerGameViewController;
import com.lanvalix.micogame.games.g2003.helper.MinionNodeFactory;
import com.lanvalix.micogame.games.g2003.logic.MinionGameNetworkWrapper;
import com.lanvalix.micogame.games.g2003.logic.MinionGameState;
import com.lanvalix.micogame.games.shared.BalanceNode;

/**
 * Single-player view controller for game 2003: it owns the game layer and the balance button, and it is
 * the network listener for this game.
 */
public class MinionGameViewController extends SinglePlayerGameViewController {

    private MinionGameLayer gameLayer;

    @Override
    protected void initResource() {
        gameLayer = new MinionGameLayer();
        getRootNode().addChild(gameLayer);

        BalanceNode balanceNode = BalanceNode.create(MinionNodeFactory.ATLAS, " ");
        // BalanceNode.create can give null, and the screen then runs without a balance button.
        if (null != balanceNode) {
            // the coins of a win fly to (35, 578), inside this button
            balanceNode.setTranslate(9.0F, 620.0F - BalanceNode.LAYOUT_HEIGHT - 8.0F);
            getRootNode().addChild(balanceNode);
            balanceNode.setOnTouchDownListener(new BalanceNode.OnTouchDownListener() {
                @Override
                public void onTouchDown(BalanceNode btnNode) {
                    MCGameImpl.getInstance().requestExchangeSilverCoin();
                }
            });
        }
        // The wrapper keeps this only as a weak reference and skips any request while it is gone,
        // so requests go out only while this controller lives.
        MinionGameNetworkWrapper.setListener(this);
        initFinish();
    }

    @Override
    protected void releaseResource() {
        if (gameLayer != null) {
            // Auto-fire is stopped first, before the scene is released and the state is dropped.
            gameLayer.cancelAutoFire();
        }
        super.releaseResource();
        // After this, the next defaultState call builds a fresh state, whose auto-fire settings
        // are read again from the preferences.
        MinionGameState.clear();
    }

    @Override
    protected void showLoading() {
        if (gameLayer != null) {
            gameLayer.setUserInteractEnable(false);
        }
    }

    @Override
    protected void dismissLoading() {
        if (gameLayer != null) {
            gameLayer.setUserInteractEnable(true);
        }
    }

    @Override
    protected boolean onGameConfig(byte[] cfg) {
        return true;
    }

    @Override
    protected boolean onGameState(byte[] state) {
        return true;
    }
}
