/*
 * Tests game 2005 both through a room and through its round state alone. The room tests connect
 * the test socket, build a TestGameRoomActivity and have a GameController join a room with game
 * 2005, which makes a SicBoGameViewController current in MCGameImpl. They then touch points on the
 * root node or send a NETWORK_NOTIFY award through the global EventDispatcher, and advance frames
 * with tick in seconds. The state test works on SicBoGameState.defaultState directly. The two
 * tests that use that shared state call SicBoGameState.clear when they end, and the state test
 * also clears it when it starts.
 */
package com.lanvalix.micogame.games.g2005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TouchEvent;
import com.lanvalix.micogame.gamelib.EventDispatcher;
import com.lanvalix.micogame.gamelib.MCGameImpl;
import com.lanvalix.micogame.games.g2005.logic.SicBoGameState;
import com.lanvalix.micogame.games.g2005.widget.ChipLayer;
import com.lanvalix.micogame.games.g2005.widget.DiceResultNode;
import com.lanvalix.micogame.games.shared.BalanceNode;
import com.lanvalix.micogame.model.bean.BetElement;
import com.lanvalix.micogame.model.bean.g1005.AwardPrizeBrd;
import com.lanvalix.micogame.model.bean.g1005.BetArea;
import com.lanvalix.micogame.model.bean.g1005.DiceResult;
import com.lanvalix.micogame.model.bean.g1005.TopFiveWinInfo;
import com.lanvalix.micogame.network.NetworkMessage;
import com.live.game.GameController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import base.sys.test.TestGameRoomActivity;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.micosocket.SocketTestSupport;

/** Sic Bo (game 2005): opened by the game room's host, a round's award on its table, and its round state's repeat and history rules. */
@RunWith(RobolectricTestRunner.class)
public class SicBoGameTest {

    @Test
    public void theRoomOpensSicBoAndItsBalanceButtonAsksTheRoomForTheExchange() throws Exception {
        SocketTestSupport.connect();
        TestGameRoomActivity page = Robolectric.buildActivity(TestGameRoomActivity.class).setup().get();
        // the test page itself joins game 1012, which has no native game in the tree
        assertNull(MCGameImpl.getInstance().getCurrentController());

        GameController host = new GameController(page, new FrameLayout(page));
        // The page is added as a listener so that the balance touch below, handled by the room,
        // can start an activity from it; peekNextStartedActivity is then checked on that page.
        host.addListener(page);
        RoomIdentityEntity identity = new RoomIdentityEntity(7L, 8L);
        identity.streamId = "s7";
        host.joinRoom(2005, identity, "", 1);

        SicBoGameViewController game = (SicBoGameViewController) MCGameImpl.getInstance().getCurrentController();
        // Both ids come from joinRoom: the game id 2005, and 8, the second value given to
        // RoomIdentityEntity.
        assertEquals(2005, MCGameImpl.getInstance().getGameId());
        assertEquals(8L, MCGameImpl.getInstance().getAnchorId());
        assertTrue(game.isInitFinished());
        List<Node> nodes = game.getRootNode().getChildren();
        // Root children by index: 0 is the table layer, already filled once init has finished, and
        // 2 is the balance button.
        assertTrue(nodes.get(0) instanceof SicBoGameLayer);
        assertFalse(nodes.get(0).getChildren().isEmpty());

        // the balance button sits at the bottom left: a touch there opens the silver-coin exchange
        assertTrue(nodes.get(2) instanceof BalanceNode);
        assertTrue(game.getRootNode().dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(0, 20f, 590f)));
        // The activity start may be recorded only after the touch returns, so awaitMain polls on
        // the main thread until one appears.
        SocketTestSupport.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);

        host.destroy();
        assertNull(MCGameImpl.getInstance().getCurrentController());
        // destroy also empties the root's children, not only the current controller.
        assertTrue(game.getRootNode().getChildren().isEmpty());
    }

    /**
     * A BetElement with betId area and betPoint point.
     */
    private static BetElement bet(long area, long point) {
        BetElement element = new BetElement();
        element.betId = area;
        element.betPoint = point;
        return element;
    }

    /**
     * A DiceResult holding the three dice in the order given.
     */
    private static DiceResult dice(int one, int two, int three) {
        DiceResult result = new DiceResult();
        result.diceOne = one;
        result.diceTwo = two;
        result.diceThree = three;
        return result;
    }

    @Test
    public void aRoundsBetsCanBeRepeatedInTheNextRoundAndTheHistoryIsNewestFirst() {
        // Clearing first keeps bets or history left by another test in the shared default state
        // out of these counts.
        SicBoGameState.clear();
        SicBoGameState state = SicBoGameState.defaultState();
        state.recordBettingAction(bet(1, 100));
        state.recordBettingAction(bet(1, 50));
        state.recordBettingAction(bet(2, 10));
        // Repeating stays off while the current round's bets are being recorded.
        assertFalse(state.isRepeatEnable());

        // resetRepeatFlag closes the round and its bets become the repeat set, merged per area:
        // area 1 gives 100 + 50 = 150 and area 2 gives 10, in the order the areas were first bet.
        state.resetRepeatFlag();
        assertTrue(state.isRepeatEnable());
        List<BetElement> repeat = state.dumpRepeatElements();
        assertEquals(2, repeat.size());
        assertEquals(150L, repeat.get(0).betPoint);
        assertEquals(10L, repeat.get(1).betPoint);

        // a round without bets keeps the older round for repeating; a manual bet ends repeating
        state.resetRepeatFlag();
        assertTrue(state.isRepeatEnable());
        state.recordBettingAction(bet(2, 10));
        assertFalse(state.isRepeatEnable());

        // Each roll is kept as 1000 plus the dice as digits, so 1,2,3 becomes 1000 + 100 + 20 + 3
        // = 1123. A list's later entries count as newer, and a single add is newest of all, giving
        // 1666, 1356, 1123. After 40 more adds only 30 entries remain.
        state.addHistory(Arrays.asList(dice(1, 2, 3), dice(3, 5, 6)));
        state.addHistory(dice(6, 6, 6));
        assertEquals(Arrays.asList(1666, 1356, 1123), state.dumpHistory());
        for (int i = 0; i < 40; i++) state.addHistory(dice(1, 1, 1));
        assertEquals(30, state.dumpHistory().size());
        SicBoGameState.clear();
    }

    /**
     * First direct child of parent that is an instance of type, or null; no deeper search.
     */
    private static <T> T child(Node parent, Class<T> type) {
        for (Node node : parent.getChildren()) {
            if (type.isInstance(node)) return type.cast(node);
        }
        return null;
    }

    /**
     * Counts only visible children of the chip layer, so the number tracks chips shown on the
     * table rather than nodes present.
     */
    private static int visibleChips(ChipLayer chips) {
        int visible = 0;
        for (Node chip : chips.getChildren()) {
            if (chip.isVisible()) visible++;
        }
        return visible;
    }

    @Test
    public void aRoundsAwardShowsTheDiceThenPaysTheChipsToTheWinners() throws Exception {
        SocketTestSupport.connect();
        TestGameRoomActivity page = Robolectric.buildActivity(TestGameRoomActivity.class).setup().get();
        GameController host = new GameController(page, new FrameLayout(page));
        host.joinRoom(2005, new RoomIdentityEntity(7L, 8L), "", 1);
        Node root = MCGameImpl.getInstance().getCurrentController().getRootNode();
        SicBoGameLayer table = (SicBoGameLayer) root.getChildren().get(0);
        ChipLayer chips = child(table, ChipLayer.class);
        DiceResultNode diceNode = child(table, DiceResultNode.class);

        // a touch on the 1000 chip under the table picks it for the round's bets
        assertTrue(root.dispatchTouchEvent(TouchEvent.TouchEventCompanion.obtain(0, 440f, 580f)));
        assertEquals(1000L, SicBoGameState.defaultState().getCurrentBettingRankValue());

        // The award: dice 1,2,3 with the small area winning, 1100 for the user, and one top
        // player, uid 99, with 100. Unlike the other game's messages, this one sets no entity.
        AwardPrizeBrd award = new AwardPrizeBrd();
        award.result = dice(1, 2, 3);
        award.result.bonusArea = Arrays.asList(BetArea.kBetSmall.code);
        award.myBonus = 1100;
        TopFiveWinInfo top = new TopFiveWinInfo();
        top.uid = 99;
        top.totalBonus = 100;
        award.lastTopFive = Arrays.asList(top);
        NetworkMessage message = new NetworkMessage();
        message.flag = true;
        message.channelBody = award;
        EventDispatcher.INSTANCE.dispatchEvent("NETWORK_NOTIFY", message);
        assertTrue(diceNode.isVisible());
        // The roll enters the history at once as 1123, while no chip is shown yet.
        assertEquals(Arrays.asList(1123), SicBoGameState.defaultState().dumpHistory());
        assertEquals(0, visibleChips(chips));

        // the dice show for about two seconds; then the wins come from the bell, 1000 and 100 for the
        // user and 100 for the top player, fly out to them, and the table is cleared
        for (int i = 0; i < 25; i++) root.tick(0.1f);
        // After 25 ticks, 2.5 s, the dice are hidden and three chips are on the table. 4 s more
        // and all of them are gone.
        assertFalse(diceNode.isVisible());
        assertEquals(3, visibleChips(chips));
        for (int i = 0; i < 40; i++) root.tick(0.1f);
        assertEquals(0, visibleChips(chips));

        host.destroy();
        SicBoGameState.clear();
    }
}
