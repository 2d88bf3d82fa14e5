package com.live.util;

import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.relation.RelationOp;

/**
 * What a relation change leaves.
 */
public class RelationUtils {

    /** Whether the user follows the target after the change: a follow that went through, or an unfollow that failed. */
    public static boolean isFollowing(RelationModifyHandler.Result result) {
        return result.getFlag() ? result.getRelationOp() == RelationOp.FOLLOW_ADD : result.getRelationOp() == RelationOp.FOLLOW_REMOVE;
    }
}
