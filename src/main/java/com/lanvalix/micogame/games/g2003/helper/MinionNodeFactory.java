/*
 * Looks up sprite frames by name in game 2003's atlas, which GameAssetLoader provides, and builds
 * the sound switch from two of them. Names the atlas lacks are left out, so callers check the
 * list's size before indexing it.
 */
package com.lanvalix.micogame.games.g2003.helper;

import com.lanvalix.joystick.core.SpriteAtlas;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.micogame.games.GameAssetLoader;
import com.lanvalix.micogame.games.shared.DirectGameSoundSwitchNode;

import java.util.ArrayList;
import java.util.List;

/*
    通用节点创建工厂
 */
public class MinionNodeFactory {
    public static final String ATLAS = "2003/atlas.json";

    /** The frames of those names that the game's atlas has, in that order; empty without the atlas. */
    public static List<SpriteFrame> getFrames(String... names) {
        List<SpriteFrame> frames = new ArrayList<>();
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas(ATLAS);
        if (spriteAtlas == null) {
            return frames;
        }
        // A missing name leaves no null, so later frames shift down; if only the second of two
        // names exists, it lands at index 0.
        for (String name : names) {
            SpriteFrame frame = spriteAtlas.getFrame(name);
            if (frame != null) {
                frames.add(frame);
            }
        }
        return frames;
    }

    public static DirectGameSoundSwitchNode createSoundSwitchNode() {
        List<SpriteFrame> frames = getFrames("yin03_b.png", "yin03_a.png");
        // Both frames are needed; with either one missing no switch is made and the caller gets
        // null.
        if (frames.size() < 2) {
            return null;
        }
        return DirectGameSoundSwitchNode.Companion.create(frames.get(0), frames.get(1));
    }
}
