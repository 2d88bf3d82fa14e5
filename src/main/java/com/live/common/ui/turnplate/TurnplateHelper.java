package com.live.common.ui.turnplate;

import base.syncbox.model.live.luckydraw.TurnplateNty;

/** The room's turnplate notices: which of them the message list shows. */
public class TurnplateHelper {

    /** A round's result shows in the list; its opening only drives the turnplate layer. */
    public static boolean shouldShowMsg(int type) {
        return type == TurnplateNty.TYPE_RESULT;
    }
}
