/*
 * Builds the sprite nodes for the Sic Bo table from the atlas "2005/atlas.json": the background,
 * two six-frame dice strips, the bowl body, cover and highlight, a looping bowl animation and the
 * sound toggle. Every method fetches the atlas through GameAssetLoader and returns null when it is
 * missing, so callers must null-check each result. Multi-frame nodes skip frames that are not
 * found and return null only when none are found. If a face frame is missing, the later frames
 * shift down one index. The methods keep no state and can be called in any order.
 */
package com.lanvalix.micogame.games.g2005.helper;

import com.lanvalix.joystick.core.FrameAnimator;
import com.lanvalix.joystick.core.SpriteAtlas;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.core.SpriteNode;
import com.lanvalix.micogame.games.GameAssetLoader;
import com.lanvalix.micogame.games.shared.DirectGameSoundSwitchNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
    通用节点创建工厂
 */
public class SicBoNodeFactory {
    private static final String TAG = "SicBoNodeFactory";

    /*
        创建背景,居中对齐
     */
    public static SpriteNode createBackground() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }
        SpriteFrame frame = spriteAtlas.getFrame("bj.png");
        SpriteNode body = SpriteNode.Companion.createWithFrame(frame);
        // Centred on (375, 310), the same point the controller uses for the loading indicator.
        body.setTranslate(375.0F, 310.0F);
        body.setBlendEnabled(false);
        return body;
    }


    /*
        创建骰子节点
     */
    public static SpriteNode createSicBellDiceNode() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }
        List<SpriteFrame> frames = new ArrayList<>();
        // Builds the names X1.png to X6.png, one per die face; Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale is.
        for (int i = 1; i <= 6; i++) {
            SpriteFrame frame = spriteAtlas.getFrame(String.format(Locale.ENGLISH, "X%d.png", i));
            if (frame != null) {
                frames.add(frame);
            }
        }
        // The node is only built when at least one face frame exists, so an atlas without these
        // frames gives null rather than an empty node.
        if (frames.isEmpty()) {
            return null;
        }
        return SpriteNode.Companion.createWithFrames(frames);
    }

    public static SpriteNode createFlatDiceNode() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }
        List<SpriteFrame> frames = new ArrayList<>();
        // Same 1 to 6 range as the other dice strip, written as i < 7, giving Z1.png to Z6.png.
        for (int i = 1; i < 7; i++) {
            SpriteFrame frame = spriteAtlas.getFrame(String.format(Locale.ENGLISH, "Z%d.png", i));
            if (frame != null) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return null;
        }
        return SpriteNode.Companion.createWithFrames(frames);
    }

    /**
     * 盒子悬停 开杯效果
     */
    public static SpriteNode createSicBellCover() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }

        // Cover frame; the highlight and the bowl body use the _1 and _2 frames of the same set.
        SpriteFrame frame = spriteAtlas.getFrame("toubao_toubei_3.png");
        SpriteNode coverBody = SpriteNode.Companion.createWithFrame(frame);
        return coverBody;
    }

    /*************************************通用素材*******************************************************/

    /*
        创建可下注范围高亮
     */
    public static SpriteNode createSicBellHighlight() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }
        SpriteFrame frame = spriteAtlas.getFrame("toubao_toubei_1.png");
        // Unlike the other single-frame methods here, a missing frame is checked and turned into a
        // null return.
        if (frame != null) {
            return SpriteNode.Companion.createWithFrame(frame);
        } else {
            return null;
        }
    }


    public static SpriteNode createSicBellAnimBody() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }
        List<SpriteFrame> frames = new ArrayList<>();
        // Ten animation frames, toubao_toubei_DH1.png to toubao_toubei_DH10.png, used in that
        // order.
        for (int i = 1; i <= 10; i++) {
            SpriteFrame frame = spriteAtlas.getFrame(String.format(Locale.ENGLISH, "toubao_toubei_DH%d.png", i));
            if (frame != null) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return null;
        }
        SpriteNode animBody = SpriteNode.Companion.createWithFrames(frames);
        // The animator is attached here, so the returned node plays its frames in a loop without
        // further setup by the caller.
        animBody.setFrameAnimation(FrameAnimator.Companion.createInfinite(0.03f, true));
        return animBody;
    }

    /**
     * 骰宝碗body
     */
    public static SpriteNode createSicBellBody() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }

        SpriteFrame frame = spriteAtlas.getFrame("toubao_toubei_2.png");
        SpriteNode body = SpriteNode.Companion.createWithFrame(frame);
        return body;
    }

    /*************************************通用素材*******************************************************/

    public static DirectGameSoundSwitchNode createSoundSwitchNode() {
        SpriteAtlas spriteAtlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (spriteAtlas == null) {
            return null;
        }
        // Both frames are required: the off frame is yin03_b.png and the on frame is yin03_a.png,
        // and either one missing gives null. They are passed to create in off-then-on order.
        SpriteFrame soundFrameOff = spriteAtlas.getFrame("yin03_b.png");
        if (soundFrameOff == null) {
            return null;
        }
        SpriteFrame soundFrameOn = spriteAtlas.getFrame("yin03_a.png");
        if (soundFrameOn == null) {
            return null;
        }
        return DirectGameSoundSwitchNode.Companion.create(soundFrameOff, soundFrameOn);
    }
}
