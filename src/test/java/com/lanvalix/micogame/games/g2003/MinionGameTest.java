/*
 * Runs game 2003 inside a test game room. Each test connects the test socket, builds a
 * TestGameRoomActivity and has a GameController join a room with game 2003, which makes
 * MCGameImpl's current controller this game's. The events a game server would send (ENTER_ROOM,
 * BET_RESULT, NETWORK_NOTIFY, GAME_CHANNEL) are fed through the global EventDispatcher. Frames are
 * driven with root.tick in seconds and touches with dispatchTouchEvent, and child finds nodes one
 * level at a time. The first test follows one paid shot from coins to the flying win; the second
 * covers the kept bet rank and the boss jackpot. host.destroy ends each test.
 */
package com.lanvalix.micogame.games.g2003;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.gamelib.EventDispatcher;
import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.games.g2003.widget.BettingRankNode;
import com.lanvalix.micogame.games.g2003.widget.EffectLayerNode;
import com.lanvalix.micogame.games.g2003.widget.JackpotWinnerNode;
import com.lanvalix.micogame.games.g2003.widget.MinionSpriteNode;
import com.lanvalix.micogame.games.g2003.widget.ScorePoolNode;
import com.lanvalix.micogame.games.g2003.widget.SpriteLayerNode;
import com.lanvalix.micogame.games.g2003.widget.WinJackpotNode;
import com.lanvalix.micogame.games.g2003.widget.WinJackpotNode2;
import com.lanvalix.micogame.model.bean.GameChannel;
import com.lanvalix.micogame.model.bean.GameUserInfo;
import com.lanvalix.micogame.model.bean.EnterGameRsp;
import com.lanvalix.micogame.model.bean.SimpleBetRsp;
import com.lanvalix.micogame.model.bean.g1003.BeanBossComeOnBrd;
import com.lanvalix.micogame.model.bean.g1003.BeanBossHiddenBrd;
import com.lanvalix.micogame.model.bean.g1003.BeanCode;
import com.lanvalix.micogame.model.bean.g1003.BeanSelector;
import com.lanvalix.micogame.model.protobuf.PbG1003;
import com.lanvalix.micogame.network.NetworkMessage;
import com.live.game.GameController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.sys.test.TestGameRoomActivity;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.micosocket.SocketTestSupport;

/** The bean game (2003): opened by the game room's host; a round of a shot minion, its bet and its win. */
@RunWith(RobolectricTestRunner.class)
public class MinionGameTest {

    /**
     * Returns the first direct child of parent that is an instance of type, or null; it does not
     * look deeper, so lookups go root, then the game layer, then its parts.
     */
    private static <T> T child(Node parent, Class<T> type) {
        for (Node node : parent.getChildren()) {
            if (type.isInstance(node)) return type.cast(node);
        }
        return null;
    }

    /**
     * Sends the entering answer as ENTER_ROOM: bet ranks 10, 100 and 1000, plus an InitStatus
     * serialised to bytes with the starting rank index, a jackpot pool of 5000 and left time 60.
     * Index 0 gives 10 and index 1 gives 100, unless a rank the user chose earlier is kept.
     */
    private static void enterRoom(int firstBetIndex) {
        EnterGameRsp enter = new EnterGameRsp();
        enter.betRanks = Arrays.asList(10L, 100L, 1000L);
        enter.state = PbG1003.InitStatus.newBuilder().setFirstBetIndex(firstBetIndex).setJackpotPool(5000)
                .setLeftTime(60).build().toByteArray();
        EventDispatcher.INSTANCE.dispatchEvent("ENTER_ROOM", enter);
    }

    @Test
    public void theRoomOpensTheGameAndAShotMinionPaysItsWin() throws Exception {
        // The test socket is connected before the room page and the game are set up; joinRoom with
        // game id 2003 is what creates the MinionGameViewController read below.
        SocketTestSupport.connect();
        TestGameRoomActivity page = Robolectric.buildActivity(TestGameRoomActivity.class).setup().get();
        GameController host = new GameController(page, new FrameLayout(page));
        host.joinRoom(2003, new RoomIdentityEntity(7L, 8L), "", 1);

        MinionGameViewController game = (MinionGameViewController) MCGameImpl.getInstance().getCurrentController();
        assertTrue(game.isInitFinished());
        Node root = game.getRootNode();
        MinionGameLayer layer = child(root, MinionGameLayer.class);
        SpriteLayerNode field = child(layer, SpriteLayerNode.class);
        EffectLayerNode effects = child(layer, EffectLayerNode.class);
        ScorePoolNode scores = child(layer, ScorePoolNode.class);

        // the game server's answer to entering: its bet ranks, the state's first rank; then the balance
        enterRoom(1);
        // First bet index 1 selects the second rank, 100; a balance of 50 is below that cost,
        // which is what the first touch relies on.
        assertEquals(100L, child(layer, BettingRankNode.class).getBettingCost());
        MCGameImpl.getInstance().setSilverCoin(50);

        // the engine's frames bring minions up
        List<MinionSpriteNode> up = new ArrayList<>();
        // Minions only appear as frames pass. Up to ten ticks of 0.7 s run, stopping as soon as
        // getMolesOnScreen reports one; if none came up, up.get(0) fails the test.
        for (int i = 0; i < 10 && up.isEmpty(); i++) {
            root.tick(0.7f);
            field.getMolesOnScreen(up);
        }
        MinionSpriteNode target = up.get(0);

        // too few coins for a shot: nothing is sent
        assertTrue(root.dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(0, target.getTranslateX(), target.getTranslateY())));
        root.dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(1, target.getTranslateX(), target.getTranslateY()));
        assertTrue(effects.getChildren().isEmpty());

        // with the coins, the touch (a shot every 200 ms at most) bets on it: the hammer falls and the
        // minion waits for the answer
        MCGameImpl.getInstance().setSilverCoin(1000);
        // Thread.sleep lets 250 ms of real time pass, beyond the 200 ms gap between shots; the
        // minions on screen are read again after the tick, and the first is used.
        Thread.sleep(250);
        root.tick(0.25f);
        field.getMolesOnScreen(up);
        target = up.get(0);
        // The minion's UUID is the key the bet result below is matched by.
        long uuid = target.getUUID();
        root.dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(0, target.getTranslateX(), target.getTranslateY()));
        root.dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(1, target.getTranslateX(), target.getTranslateY()));
        // A paid shot adds two effect nodes and leaves the minion on the field, found by its UUID,
        // until the result arrives.
        assertEquals(2, effects.getChildren().size());
        assertNotNull(field.findMoleWithUUID(uuid));

        // the bet's answer: the minion falls, its win shows where it stood and its coins fly to the balance
        SimpleBetRsp result = new SimpleBetRsp();
        // localSeq equal to the minion's UUID ties this BET_RESULT to it; bonusPoint 300 becomes
        // the +300 text in the score pool, and more effects are added for the flying coins.
        result.localSeq = uuid;
        result.bonusPoint = 300;
        EventDispatcher.INSTANCE.dispatchEvent("BET_RESULT", result);
        assertNull(field.findMoleWithUUID(uuid));
        TextNode score = (TextNode) scores.getChildren().get(0);
        assertEquals("+300", score.getText());
        assertTrue(effects.getChildren().size() > 2);
        // After 1.1 s of frames the score text must be hidden, so it shows for less than that.
        root.tick(1.1f);
        assertFalse(score.isVisible());

        host.destroy();
        // destroy must also clear MCGameImpl's current controller.
        assertNull(MCGameImpl.getInstance().getCurrentController());
    }

    /**
     * Wraps a broadcast the way the game's handlers receive it: flag true, entity naming the
     * channel, channelBody the broadcast object.
     */
    private static NetworkMessage message(Object entity, Object body) {
        NetworkMessage message = new NetworkMessage();
        message.flag = true;
        message.entity = entity;
        message.channelBody = body;
        return message;
    }

    /**
     * A GameChannel with game id, selector and raw data; the game id is how the test aims a
     * broadcast at game 2003 or away from it.
     */
    private static GameChannel channel(int gameId, int selector, byte[] data) {
        GameChannel channel = new GameChannel();
        channel.gameId = gameId;
        channel.selector = selector;
        channel.data = data;
        return channel;
    }

    @Test
    public void theSavedRankWinsOverTheServersAndTheBossJackpotGoesToItsWinner() throws Exception {
        SocketTestSupport.connect();
        TestGameRoomActivity page = Robolectric.buildActivity(TestGameRoomActivity.class).setup().get();
        GameController host = new GameController(page, new FrameLayout(page));
        host.joinRoom(2003, new RoomIdentityEntity(7L, 8L), "", 1);
        Node root = MCGameImpl.getInstance().getCurrentController().getRootNode();
        MinionGameLayer layer = child(root, MinionGameLayer.class);
        SpriteLayerNode field = child(layer, SpriteLayerNode.class);
        BettingRankNode rank = child(layer, BettingRankNode.class);

        // a touch on the rank's right half takes the next rank, which the next entering starts from
        enterRoom(0);
        // The touch at 384,508 moves the control to the next rank after 10; the second entering,
        // again with index 0, must still give 100, so the chosen rank is kept and used over the
        // server's index.
        assertEquals(10L, rank.getBettingCost());
        assertTrue(root.dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(0, 384f, 508f)));
        enterRoom(0);
        assertEquals(100L, rank.getBettingCost());

        // the boss comes with a pot over 10; another game's broadcast is not this game's
        BeanBossComeOnBrd comeOn = new BeanBossComeOnBrd();
        comeOn.bossId = 77;
        comeOn.jackpotPool = 9000;
        comeOn.leftTime = 30;
        // A NETWORK_NOTIFY for game 2003 carrying BeanBossComeOnBrd puts a boss with UUID 77 on
        // the field, and shootAt at 375,280 hits it, so that point lies on the boss.
        EventDispatcher.INSTANCE.dispatchEvent("NETWORK_NOTIFY", message(channel(2003, 0, null), comeOn));
        MinionSpriteNode boss = field.findBowserWithUUID(77);
        assertTrue(boss.isBowser());
        assertEquals(boss, field.shootAt(375f, 280f));
        BeanBossHiddenBrd hidden = new BeanBossHiddenBrd();
        hidden.bossId = 77;
        // This hidden broadcast names game 2005, so the boss must stay: shootAt at the same point
        // still returns it.
        EventDispatcher.INSTANCE.dispatchEvent("NETWORK_NOTIFY", message(channel(2005, 0, null), hidden));
        assertEquals(boss, field.shootAt(375f, 280f));

        // the server tells that another player shot it: it leaves and can't be shot
        byte[] shotByOther = PbG1003.BetBossRsp.newBuilder().setError(BeanCode.JAKEPOT_SHOT_BY_OTHER.code).build().toByteArray();
        EventDispatcher.INSTANCE.dispatchEvent("GAME_CHANNEL",
                message(channel(2003, BeanSelector.kBossBetRsp.code, shotByOther), null));
        assertNull(field.shootAt(375f, 280f));

        // it is dead and the user took the winner's share: the big win, then the winner's card
        hidden.bossDead = true;
        hidden.myBonus = 9000;
        hidden.winnerBonus = 9000;
        hidden.winner = new GameUserInfo();
        hidden.winner.userName = "Ann";
        EventDispatcher.INSTANCE.dispatchEvent("NETWORK_NOTIFY", message(channel(2003, 0, null), hidden));
        assertTrue(child(layer, WinJackpotNode.class).isVisible());
        assertFalse(child(layer, WinJackpotNode2.class).isVisible());
        JackpotWinnerNode card = child(layer, JackpotWinnerNode.class);
        assertFalse(card.isVisible());
        root.tick(3.1f);
        assertTrue(card.isVisible());

        host.destroy();
    }
}
