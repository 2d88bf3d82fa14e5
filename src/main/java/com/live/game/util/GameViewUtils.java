package com.live.game.util;

import android.content.Context;

import app.res.DimenRes;
import base.syncbox.model.live.game.LiveGameType;

/** The game view's size in a game room, by its game. */
public final class GameViewUtils {

    private GameViewUtils() {
    }

    /** The dimen of the game view's height (every game this app shows takes the same). */
    public static int getGameViewHeightRes(Context context, LiveGameType gameType) {
        return DimenRes.live_game_view_height;
    }
}
