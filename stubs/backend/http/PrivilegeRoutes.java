/*
 * Stand-in for the app's backend server: the level privileges (avatar frames and room-entry
 * effects) by the user's level, and the one chosen of each type, worked out from the stand-in's state.
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import backend.http.BackendState.User;
import backend.http.HttpBackend.ApiError;
import backend.socket.PayState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PrivilegeRoutes {
    static final int LEVEL_TOO_LOW = 7001;
    static final int NO_SUCH_PRIVILEGE = 7002;

    /** id, type (1: avatar frame, 2: room-entry effect), the level it needs */
    static final int[][] PRIVILEGES = {{101, 1, 1}, {102, 1, 5}, {201, 2, 1}, {202, 2, 8}};
    /** the level sections the list is grouped in: min, max */
    static final int[][] SECTIONS = {{1, 4}, {5, 9}, {10, 99}};

    private PrivilegeRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        // a type's privileges, grouped by the level section that they need
        backend.route("/api/privilege/list", r -> {
            List<Object> material = new ArrayList<>();
            for (int[] section : SECTIONS) {
                List<Object> items = new ArrayList<>();
                for (int[] privilege : PRIVILEGES) {
                    if (privilege[1] == r.getInt("type") && privilege[2] >= section[0] && privilege[2] <= section[1]) {
                        items.add(privilege(backend, privilege));
                    }
                }
                material.add(map("level", map("min", section[0], "max", section[1]), "privilege", items));
            }
            return map("material", material);
        });
        // the user takes a privilege of the type that his level reaches
        backend.route("/api/privilege/update", r -> {
            User me = state.user(r.uid);
            for (int[] privilege : PRIVILEGES) {
                if (privilege[0] == r.getInt("privilegeId") && privilege[1] == r.getInt("type")) {
                    if (AccountRoutes.grade(AccountRoutes.spent(me)) < privilege[2]) {
                        throw new ApiError(LEVEL_TOO_LOW, "your level is too low");
                    }
                    me.privileges.put(privilege[1], privilege[0]);
                    return map(privilege[1] == 1 ? "privilege" : "join", privilege(backend, privilege));
                }
            }
            throw new ApiError(NO_SUCH_PRIVILEGE, "no such privilege");
        });
    }

    /** What each noble (kind 5, code: its level 1-7) gives: an avatar frame and a room-entry effect. */
    static void registerNobles(HttpBackend backend) {
        backend.route("/api/live/noble/privileges", r -> {
            List<Object> nobles = new ArrayList<>();
            for (int level = 1; level <= 7; level++) {
                nobles.add(map("kind", 5, "code", level, "avatar", privilege(backend, new int[]{300 + level, 1, 0}),
                        "join", privilege(backend, new int[]{400 + level, 2, 0})));
            }
            return map("nobles", nobles);
        });
    }

    /** The mall's vehicles (goods kind 1, by their code), each with its room-entry effect. */
    static void registerMall(HttpBackend backend) {
        backend.route("/api/goods/all", r -> {
            List<Object> vehicles = new ArrayList<>();
            for (Object[] vehicle : PayState.VEHICLES) {
                int code = (Integer) vehicle[0];
                vehicles.add(map("id", code, "name", vehicle[1], "image", backend.url() + "/file?name=vehicle_" + code,
                        "desc", vehicle[2], "effect", privilege(backend, new int[]{500 + code % 100, 2, 0})));
            }
            return map("1", vehicles);
        });
    }

    /** The privileges of a type that the level has reached. */
    static List<Object> opened(HttpBackend backend, int type, int level) {
        List<Object> opened = new ArrayList<>();
        for (int[] privilege : PRIVILEGES) {
            if (privilege[1] == type && privilege[2] <= level) {
                opened.add(privilege(backend, privilege));
            }
        }
        return opened;
    }

    private static Map<String, Object> privilege(HttpBackend backend, int[] privilege) {
        String name = "privilege_" + privilege[0];
        return map("privilege_id", privilege[0], "icon", name, "effect_android", backend.url() + "/file?name=" + name,
                "min_level", privilege[2]);
    }
}
