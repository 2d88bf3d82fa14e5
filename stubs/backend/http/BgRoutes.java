/*
 * Stand-in for the app's backend server: the backgrounds that chats and moments may take
 * (/api/bg/list), each a picture of one colour served at /file?name=bg/....
 */
package backend.http;

import static backend.http.ApiRoutes.map;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class BgRoutes {
    /** the chat backgrounds' colours, then the moments' */
    static final Color[] CHAT = {new Color(0xFFB3E5FC), new Color(0xFFC8E6C9), new Color(0xFFFFE0B2)};
    static final Color[] MOMENT = {new Color(0xFF3F51B5), new Color(0xFF009688)};

    private BgRoutes() {
    }

    static void register(HttpBackend backend, BackendState state) {
        backend.route("/api/bg/list", r -> map("chat", pictures(backend, state, "chat", CHAT, 3, 4),
                "moment", pictures(backend, state, "moment", MOMENT, 2, 3)));
    }

    /** The kind's backgrounds' addresses, their pictures (w:h) kept in the files as they are first listed. */
    private static List<String> pictures(HttpBackend backend, BackendState state, String kind, Color[] colors, int w, int h) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            Color color = colors[i];
            String name = "bg/" + kind + "_" + (i + 1) + ".png";
            state.files.computeIfAbsent(name, n -> png(color, w * 60, h * 60));
            urls.add(backend.url() + "/file?name=" + name);
        }
        return urls;
    }

    static byte[] png(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
