package turntable.game.ui.listener;

import base.syncbox.model.live.superwinner.SuperWinnerInfo;

/** What the turntable's wheel tells when it is done with a player. */
public interface TurntableMemberListener {

    /** The wheel has its winner, the last player on it. */
    void onMemberJoined(SuperWinnerInfo member);

    /** The wheel stopped on this player, who is off the wheel now. */
    void onMemberEliminated(SuperWinnerInfo member);
}
