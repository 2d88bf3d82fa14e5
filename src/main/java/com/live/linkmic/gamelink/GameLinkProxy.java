package com.live.linkmic.gamelink;

import com.live.service.arc.LiveBizProxy;
import com.live.service.zego.LiveTextureView;

import base.syncbox.model.live.opt.LiveOptInfo;

/**
 * The room screen as GameLinkBizHelper drives it in a game-mode link: the view each link user's
 * stream plays in, and the room's answers to the game's stream and option changes.
 */
public interface GameLinkProxy extends LiveBizProxy {

    /** Where one game-link user's stream is shown. */
    interface VideoView {
        LiveTextureView getTextureView();
    }

    /** The view for the user's seat, created when it is not shown yet. */
    VideoView getGameLinkVideoView(GameLinkUser user);

    /** Whether the user may stay in the game link. */
    boolean checkGameLinkUser(GameLinkUser user);

    void removeGameLinkUser(long uin);

    /** The game's stream was (re)created under the given live id. */
    void notifyStreamState(boolean isRecreate, String liveId);

    void applyLiveOption(LiveOptInfo option);
}
