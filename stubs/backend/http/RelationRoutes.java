/*
 * Stand-in for the app's backend server: a user's relation changes with another (following,
 * unfollowing, blocking, unblocking; the app's RelationOp by name), kept in the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;

final class RelationRoutes {
    static final int CANNOT_RELATE_SELF = 7201;
    static final int NO_SUCH_CHANGE = 7202;

    private RelationRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/relation/modify", r -> {
            User me = state.user(r.uid);
            long target = r.getLong("targetUid");
            if (target == r.uid) {
                throw new ApiError(CANNOT_RELATE_SELF, "not with yourself");
            }
            switch (String.valueOf(r.get("op"))) {
                case "FOLLOW_ADD":
                    me.following.putIfAbsent(target, true);
                    break;
                case "FOLLOW_REMOVE":
                    me.following.remove(target);
                    break;
                case "BLOCK_ADD":
                    me.blocked.add(target);
                    me.following.remove(target);
                    break;
                case "BLOCK_REMOVE":
                    me.blocked.remove(target);
                    break;
                default:
                    throw new ApiError(NO_SUCH_CHANGE, "no such relation change");
            }
            return map("result", true);
        });
    }
}
