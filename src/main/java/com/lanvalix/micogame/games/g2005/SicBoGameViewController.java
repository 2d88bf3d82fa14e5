/*
 * Sets up the Sic Bo game screen on top of the single-player controller. initResource adds the
 * game layer, a hidden loading indicator and a balance node to the root node. It then registers
 * this controller as the network listener and calls initFinish. showLoading and dismissLoading
 * show or hide the indicator and turn input on the game layer off or on; both do nothing unless
 * the loading node was created. releaseResource drops the shared game state, so the next
 * defaultState call builds a new one. The config and state callbacks accept any payload without
 * reading it.
 */
package com.lanvalix.micogame.games.g2005;

import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.games.SinglePlayerGameViewController;
import com.lanvalix.micogame.games.g2005.logic.SicBoGameNetworkWrapper;
import com.lanvalix.micogame.games.g2005.logic.SicBoGameState;
import com.lanvalix.micogame.games.shared.BalanceNode;
import com.lanvalix.micogame.games.shared.LoadingNode;

public class SicBoGameViewController extends SinglePlayerGameViewController {
    private static final String TAG = "SicBoGameViewController";

    private LoadingNode loadingNode;
    private SicBoGameLayer gameLayer;

    /*
     * 关闭loading指示器
     */
    @Override
    protected void dismissLoading() {
        // Input on the game layer is only toggled when the loading node exists, so if
        // LoadingNode.create returned null, input is never blocked or restored here.
        if (loadingNode != null) {
            loadingNode.setVisible(false);
            if (gameLayer != null) {
                gameLayer.setUserInteractEnable(true);
            }
        }
    }

    /*
     * 资源初始化
     */
    @Override
    protected void initResource() {
        //禁用默认callback
        setShouldInvokeGameSetCallback(false);

        gameLayer = new SicBoGameLayer();
        this.getRootNode().addChild(gameLayer);

        loadingNode = LoadingNode.create("2005/atlas.json", " ");
        if (null != loadingNode) {
            // Same point (375, 310) that SicBoNodeFactory uses as the background's centre.
            loadingNode.setTranslate(375.0F, 310.0F);
            loadingNode.setVisible(false);
            this.getRootNode().addChild(loadingNode);
        }

        BalanceNode balanceNode = BalanceNode.create("2005/atlas.json", " ");
        if (null != balanceNode) {
            // Sits 9 units in from the left, with its height plus an 8-unit gap ending at y 620.
            balanceNode.setTranslate(9.0F, 620.0F - BalanceNode.LAYOUT_HEIGHT - 8.0F);
            this.getRootNode().addChild(balanceNode);
            balanceNode.setOnTouchDownListener(new BalanceNode.OnTouchDownListener() {
                @Override
                public void onTouchDown(BalanceNode btnNode) {
                    // Touching the balance asks the host to start a silver coin exchange.
                    MCGameImpl.getInstance().requestExchangeSilverCoin();
                }
            });
        }
        // The wrapper keeps only a weak reference to this controller, so requests made after the
        // controller is collected are logged and dropped.
        SicBoGameNetworkWrapper.setListener(this);

        initFinish();
    }

    /*
     * 资源销毁
     */
    @Override
    protected void releaseResource() {
        super.releaseResource();
        SicBoGameState.clear();
    }

    /*
     * 展示loading指示器
     */
    @Override
    protected void showLoading() {
        if (loadingNode != null) {
            loadingNode.setVisible(true);
            if (gameLayer != null) {
                gameLayer.setUserInteractEnable(false);
            }
        }
    }

    /*
     * 游戏配置回包
     */
    @Override
    protected boolean onGameConfig(byte[] cfg) {
        // Accepts the config without parsing it; returning true reports it as handled.
        return true;
    }

    /*
     * 游戏状态回包
     */
    @Override
    protected boolean onGameState(byte[] state) {
        return true;
    }

}
