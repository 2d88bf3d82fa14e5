/*
 * Builds the Sic Bo scene and settles each round from network notices. setupScene adds the
 * background, top five, chip layer, betting chips and dice display, skipping optional nodes the
 * factories may not return. handle narrows each notice to a successful award broadcast for this
 * game, records the result and fills the top five. It then settles at once, or after the dice
 * display is dismissed. Settlement plays the chip payout and then clears the chip layer.
 */
package com.lanvalix.micogame.games.g2005;

import android.content.SharedPreferences;

import com.lanvalix.joystick.core.Action;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.micogame.gamelib.EventDispatcher;
import com.lanvalix.micogame.games.BaseGameLayer;
import com.lanvalix.micogame.games.MCGameId;
import com.lanvalix.micogame.games.g2005.helper.SicBoNodeFactory;
import com.lanvalix.micogame.games.g2005.logic.SicBoGameState;
import com.lanvalix.micogame.games.g2005.widget.BettingButtonContainer;
import com.lanvalix.micogame.games.g2005.widget.ChipLayer;
import com.lanvalix.micogame.games.g2005.widget.DiceResultNode;
import com.lanvalix.micogame.games.g2005.widget.TopFiveNode;
import com.lanvalix.micogame.model.bean.GameChannel;
import com.lanvalix.micogame.model.bean.g1005.AwardPrizeBrd;
import com.lanvalix.micogame.network.MCGameError;
import com.lanvalix.micogame.network.NetworkMessage;

/**
 * The Sic Bo table under the view controller's loading and balance nodes: its top five, the chips on it,
 * the chips to bet with and the dice's result. A round's award broadcast shows the dice, then pays the
 * chips out (ChipLayer) and clears the table. The controller turns its interaction off while loading
 * shows.
 */
public class SicBoGameLayer extends BaseGameLayer {
    /**
     * These are kept in fields because handle and settle use them after setup; diceResultNode may
     * stay null.
     */
    private TopFiveNode topFiveNode;
    private ChipLayer chipLayer;
    private DiceResultNode diceResultNode;

    @Override
    protected void setupScene() {
        SpriteNode background = SicBoNodeFactory.createBackground();
        if (background != null) {
            addChild(background);
        }
        topFiveNode = new TopFiveNode();
        addChild(topFiveNode);
        chipLayer = ChipLayer.create();
        // the table starts empty
        chipLayer.clear();
        addChild(chipLayer);
        BettingButtonContainer bettingButtons = BettingButtonContainer.create();
        if (bettingButtons != null) {
            addChild(bettingButtons);
        }
        diceResultNode = DiceResultNode.create();
        if (diceResultNode != null) {
            addChild(diceResultNode);
        }
    }

    @Override
    protected void registerEvents() {
        EventDispatcher.INSTANCE.addEventListener("NETWORK_NOTIFY", this);
    }

    @Override
    protected void applyUserPreference(SharedPreferences pref) {
    }

    @Override
    public void handle(String eventName, Object... args) {
        // The message must come as the first event argument; anything else is ignored.
        if (args == null || args.length == 0 || !(args[0] instanceof NetworkMessage)) {
            return;
        }
        NetworkMessage message = (NetworkMessage) args[0];
        // Messages whose entity is not a GameChannel pass this check; only a channel of another
        // game is dropped.
        if (message.entity instanceof GameChannel && ((GameChannel) message.entity).gameId != MCGameId.SicBo2005.code) {
            return;
        }
        // Both flag and errCode must signal success, and the body must be an award broadcast.
        if (!message.flag || message.errCode != MCGameError.Ok.code || !(message.channelBody instanceof AwardPrizeBrd)) {
            return;
        }
        final AwardPrizeBrd award = (AwardPrizeBrd) message.channelBody;
        SicBoGameState.defaultState().addHistory(award.result);
        topFiveNode.setData(award.lastTopFive);
        // With no dice display there is nothing to wait for, so the payout starts right away.
        if (diceResultNode == null) {
            settle(award);
            return;
        }
        // The listener is set before setData, so dismissing this round's dice settles this award.
        diceResultNode.setListener(new DiceResultNode.Listener() {
            @Override
            public void onDiceResultDismissed() {
                settle(award);
            }
        });
        diceResultNode.setData(award.result);
    }

    private void settle(AwardPrizeBrd award) {
        // The action given to playSettlement clears the chip layer when it runs.
        chipLayer.playSettlement(award, topFiveNode, new Action(0F) {
            @Override
            public void run() {
                chipLayer.clear();
            }
        });
    }
}
