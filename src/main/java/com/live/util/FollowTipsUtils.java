package com.live.util;

import android.app.Activity;

import base.sys.relation.RelationStore;

import com.lanvalix.md.dialog.ToastUtils;

import lib.basement.R;

/**
 * The tip a viewer gets after following from the room: once the relation says the user is
 * followed, a toast tells so (and, for an anonymous viewer, that the room still doesn't show who
 * he is).
 */
public class FollowTipsUtils {

    public static void onFollowChanged(Activity activity, Boolean anonymous, long targetUid) {
        if (activity == null || activity.isFinishing() || RelationStore.getRelationType(targetUid) == null) {
            return;
        }
        ToastUtils.showToast(Boolean.TRUE.equals(anonymous) ? R.string.string_live_follow_done_anonymous : R.string.string_live_follow_done);
    }
}
