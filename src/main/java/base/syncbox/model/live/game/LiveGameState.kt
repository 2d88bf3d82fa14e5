package base.syncbox.model.live.game

import com.live.service.LiveLinkState

/** Whether this presenter (by uid) is playing a game in the room the user is in. */
fun Long.isInGame(): Boolean =
    this != 0L && this == LiveLinkState.getAnchorUid() && LiveLinkState.getGameType() != LiveGameType.UnKnown
