package com.live.util;

import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.relation.RelationOp;

/**
 * What a relation change left: a follow that went through, or an unfollow that failed, leaves the
 * user followed.
 */
public class LiveRelationUtils {

    public static boolean isFollowed(RelationModifyHandler.Result result) {
        return result.getFlag() ? result.getRelationOp() == RelationOp.FOLLOW_ADD
                : result.getRelationOp() == RelationOp.FOLLOW_REMOVE;
    }
}
