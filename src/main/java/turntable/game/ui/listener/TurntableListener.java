package turntable.game.ui.listener;

import android.view.View;

import base.syncbox.model.live.superwinner.SuperWinnerInfo;
import base.syncbox.model.live.superwinner.SuperWinnerStatus;

/**
 * What the turntable panel asks of the room that holds it: the host's start and join, a viewer's
 * join, the panel's close, help and hide, and the game's changes the room shows.
 */
public interface TurntableListener {

    /** Whether the host may start another game once the last one has shown its result. */
    boolean isStartable();

    /** Whether the host's join is still waiting for the server's answer. */
    boolean isJoinPending();

    /** The host starts gathering players (PREPARE) with this fee and player count; join: he plays too. */
    void onPrepareStart(View view, boolean join, SuperWinnerStatus status, int entranceFee, int maxPlayer);

    /** The host starts the wheel (ENGAGING); join: he plays too. */
    void onEngageJoin(View view, boolean join, SuperWinnerStatus status, int entranceFee, int maxPlayer);

    /** A viewer joins the game for its fee. */
    void onJoinClick(int entranceFee);

    /** The host closes the panel of a game under way; notStarted: the wheel has not turned yet. */
    void onCloseClick(View view, int memberNum, boolean notStarted);

    void onHelpClick();

    void onHide();

    /** The game ended and the panel is back to its start, the host unable to start again. */
    void onReset();

    /** The number of players on the wheel changed. */
    void onJoinedCountChanged(int memberNum);

    void onMemberEliminatedNotify(SuperWinnerInfo member);

    /** The game the user played is over: its fee as the server last set it. */
    void onEntranceFeeSynced(int entranceFee);

    /** The game ended: the diamonds the host earned by it. */
    void onEndDiamond(long diamond);
}
