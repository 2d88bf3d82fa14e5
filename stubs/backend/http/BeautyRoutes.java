/*
 * Stand-in for the app's backend server: the presenter's beauty filters and make-ups (the beauty
 * panel's lists), and each make-up's file (its bytes and their MD5, which the app checks by path);
 * the room's sound effects and the stickers of each type.
 */
package backend.http;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.http.ApiRoutes.map;

/** The beauty lists' catalogue and the make-ups' files. */
final class BeautyRoutes {

    /** name, label, level */
    private static final Object[][] FILTERS = {
            {"origin", "Original", 0f}, {"fresh", "Fresh", 0.6f}, {"warm", "Warm", 0.5f}, {"mono", "Mono", 1f},
    };
    /** id, name, level */
    private static final Object[][] MAKEUPS = {
            {"0", "None", 0f}, {"m1", "Rosy", 0.7f}, {"m2", "Starry", 0.8f}, {"m3", "Cat", 1f},
    };

    /** id, name */
    private static final Object[][] SOUND_EFFECTS = {{1, "Applause"}, {2, "Laugh"}, {3, "Drum roll"}};
    /** id, type */
    private static final int[][] STICKERS = {{11, 1}, {12, 1}, {21, 2}};

    private BeautyRoutes() {
    }

    /** A make-up's file: a sticker description the stand-in's beauty engine reads as is. */
    static byte[] makeupFile(String id) {
        return ("makeup:" + id).getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/live/filters", r -> {
            List<Object> filters = new ArrayList<>();
            for (Object[] f : FILTERS) {
                filters.add(map("name", f[0], "label", f[1], "level", f[2], "fid", "filter_" + f[0]));
            }
            return map("filters", filters);
        });
        backend.route("/api/live/makeups", r -> {
            List<Object> makeups = new ArrayList<>();
            for (Object[] m : MAKEUPS) {
                String id = (String) m[0];
                Map<String, Object> makeup = map("id", id, "name", m[1], "level", m[2], "fid", "makeup_" + id);
                if (!"0".equals(id)) {
                    makeup.put("md5", md5(makeupFile(id)));
                    makeup.put("url", backend.url() + "/api/live/makeup/file?id=" + id);
                }
                makeups.add(makeup);
            }
            return map("makeups", makeups);
        });
        backend.route("/api/live/makeup/file", r -> makeupFile(r.params.getOrDefault("id", "")));
        backend.route("/api/live/soundeffects", r -> {
            List<Object> effects = new ArrayList<>();
            for (Object[] e : SOUND_EFFECTS) {
                effects.add(map("id", e[0], "name", e[1], "icon", "soundeffect_" + e[0],
                        "url", backend.url() + "/api/live/soundeffect/file?id=" + e[0]));
            }
            return map("soundeffects", effects);
        });
        backend.route("/api/live/soundeffect/file", r -> ("soundeffect:" + r.params.get("id")).getBytes(StandardCharsets.UTF_8));
        backend.route("/api/live/stickers", r -> {
            List<Object> stickers = new ArrayList<>();
            for (int[] sticker : STICKERS) {
                if (String.valueOf(sticker[1]).equals(r.params.get("type"))) {
                    stickers.add(map("sticker_id", sticker[0], "image", "sticker_" + sticker[0]));
                }
            }
            return map("stickers", stickers);
        });
        // the presenter's real-time make-ups: picture and face file
        backend.route("/api/live/makeup/list", r -> {
            List<Object> makeups = new ArrayList<>();
            for (int i = 1; i < MAKEUPS.length; i++) {
                String id = (String) MAKEUPS[i][0];
                makeups.add(map("id", id, "image", "makeup_" + id, "face", backend.url() + "/api/live/makeup/file?id=" + id));
            }
            return map("makeups", makeups);
        });
    }
}
