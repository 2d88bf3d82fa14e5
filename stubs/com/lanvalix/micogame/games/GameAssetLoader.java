/*
 * Stand-in for the mini-game library's asset loader (not in the tree): reads a game's sprite atlas, a
 * TexturePacker JSON in the app's assets, into its frames (the textures are the renderer's, not loaded
 * here), and the game's strings.
 */
package com.lanvalix.micogame.games;

import android.content.Context;

import com.lanvalix.joystick.core.SpriteAtlas;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.micogame.gamelib.MCGameImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lib.common.log.core.GameLog;

public class GameAssetLoader {
    private static final String TAG = "GameAssetLoader";
    private static final Map<String, SpriteAtlas> atlases = new HashMap<>();

    /** The atlas at that asset path, or null when it is missing or unreadable. */
    public static synchronized SpriteAtlas getAtlas(String name) {
        SpriteAtlas atlas = atlases.get(name);
        if (atlas != null) return atlas;
        Context context = MCGameImpl.getInstance().getContext();
        if (context == null) return null;
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            atlas = parse(name, new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            GameLog.logger.w(TAG, "no atlas", name, e.getMessage());
            return null;
        }
        atlases.put(name, atlas);
        return atlas;
    }

    private static SpriteAtlas parse(String name, JSONObject json) throws JSONException {
        JSONObject meta = json.getJSONObject("meta");
        JSONObject size = meta.getJSONObject("size");
        String dir = name.contains("/") ? name.substring(0, name.lastIndexOf('/') + 1) : "";
        String texture = dir + meta.getString("image");
        // Only TexturePacker's hash layout is read, where frames is an object keyed by frame name;
        // its array layout, where frames is a list, throws JSONException here, so getAtlas gives
        // null for it.
        JSONObject frames = json.getJSONObject("frames");
        Map<String, SpriteFrame> result = new HashMap<>();
        for (Iterator<String> it = frames.keys(); it.hasNext(); ) {
            String frameName = it.next();
            JSONObject f = frames.getJSONObject(frameName);
            JSONObject rect = f.getJSONObject("frame");
            JSONObject sprite = f.getJSONObject("spriteSourceSize");
            JSONObject source = f.getJSONObject("sourceSize");
            // TexturePacker also writes a rotated flag for each frame, which this stub does not
            // read, so a frame packed rotated keeps its w and h as they stand in the sheet.
            result.put(frameName, new SpriteFrame.Builder()
                    .withTrimmed(f.optBoolean("trimmed"))
                    .withX(rect.getInt("x")).withY(rect.getInt("y"))
                    .withWidth(rect.getInt("w")).withHeight(rect.getInt("h"))
                    .withSpriteSourceSizeX(sprite.getInt("x")).withSpriteSourceSizeY(sprite.getInt("y"))
                    .withSpriteSourceSizeW(sprite.getInt("w")).withSpriteSourceSizeH(sprite.getInt("h"))
                    .withSourceSizeW(source.getInt("w")).withSourceSizeH(source.getInt("h"))
                    .withTexWidth(size.getInt("w")).withTexHeight(size.getInt("h"))
                    .withTextureName(texture).withFrameName(frameName)
                    .build());
        }
        return new SpriteAtlas(result);
    }

    public static String getLocalizationString(int resId) {
        Context context = MCGameImpl.getInstance().getContext();
        return context == null ? "" : context.getString(resId);
    }
}
