/*
 * Shows a round's dice result as a panel made of a background, three dice faces, their total and
 * the winning area's text. setData() fills these in, hides each element and starts the enter
 * stage. In that stage update() reveals one element every 0.16 s in nodeSequence order. After the
 * last element, the panel stays for 1 s, then hides the whole node and calls the listener once
 * before dropping it. clear() hides the panel and drops the listener, so no dismissal is reported.
 */
package com.lanvalix.micogame.games.g2005.widget;

import com.lanvalix.joystick.core.Color2;
import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.Sprite;
import com.lanvalix.joystick.core.SpriteFrame;
import com.lanvalix.joystick.core.TextNode;
import com.lanvalix.joystick.core.TextureAtlas;
import com.lanvalix.micogame.R;
import com.lanvalix.micogame.games.GameAssetLoader;
import com.lanvalix.micogame.games.g2005.helper.SicBoNodeFactory;
import com.lanvalix.micogame.model.bean.g1005.BetArea;
import com.lanvalix.micogame.model.bean.g1005.DiceResult;

import lib.game.engine.ui.SpriteLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DiceResultNode extends Node {

    private static final String TAG = "DiceResultNode";

    private static final int STAGE_IDLE = 0;
    private static final int STAGE_ENTER = 1;
    private static final int STAGE_STAY = 2;

    /**
     * 4/25 = 0.16 s per element, so the six elements take a little over a second to appear.
     */
    private static final float DURATION_SINGLE_ELEMENT = 4f / 25f;
    private static final float DURATION_STAY = 1.0f;

    private List<Sprite> diceList;
    private SpriteLabel spriteLabel;
    private TextNode charNode;

    private int currentStage;
    private float sinceStageChanged;
    private int currentNodeIndex;
    /**
     * Reveal order: background, dice from index 2 down to 0, the total, then the area text.
     */
    private List<Node> nodeSequence;

    private Listener listener;

    private DiceResultNode() {
        this.diceList = new ArrayList<>();
        this.nodeSequence = new ArrayList<>();
    }

    public static DiceResultNode create() {
        // Returns null when the atlas, the background frame or every digit frame is missing.
        TextureAtlas atlas = GameAssetLoader.getAtlas("2005/atlas.json");
        if (atlas == null) {
            return null;
        }

        SpriteFrame background = atlas.findFrame("toubao_UI10.png");
        if (background == null) {
            return null;
        }

        List<SpriteFrame> numbers = new ArrayList<>();
        for (int i = 0; i < 10; ++i) {
            SpriteFrame f = atlas.findFrame(String.format(Locale.ENGLISH, "jin_%d.png", i));
            if (f != null) {
                numbers.add(f);
            }
        }
        if (numbers.isEmpty()) {
            return null;
        }

        DiceResultNode node = new DiceResultNode();

        Sprite backgroundSprite = Sprite.Companion.fromFrame(background);
        node.addChild(backgroundSprite);
        node.nodeSequence.add(backgroundSprite);

        for (int i = 0; i < 3; ++i) {
            Node dice = SicBoNodeFactory.createFlatDiceNode();
            // The dice sit at x = 30, -40 and -110, so index 2 is leftmost and the reverse loop
            // below reveals them left to right.
            dice.setTranslate(30 - 70 * i, 16f);
            ((List) node.diceList).add(dice);
            node.addChild(dice);
        }

        for (int i = node.diceList.size() - 1; i >= 0; --i) {
            node.nodeSequence.add(node.diceList.get(i));
        }

        // Digit frames are paired with the characters 0 to 9 in order; the label shows the dice
        // total, which ranges from 3 to 18.
        node.spriteLabel = SpriteLabel.builder().frames(numbers).characters("0123456789").build();
        node.spriteLabel.setTranslate(112f, 24f);
        node.addChild(node.spriteLabel);
        node.spriteLabel.setText("18");
        node.nodeSequence.add(node.spriteLabel);

        node.charNode = new TextNode();

        node.charNode.setBold(true);
        node.charNode.setFontSize(78f);
        node.charNode.setScale(0.5f, 0.5f);
        node.charNode.setColor(Color2.Presets.fromArgb(16687360));
        node.charNode.setTranslateY(-34);
        node.addChild(node.charNode);
        node.nodeSequence.add(node.charNode);

        node.setTranslate(396, 314);

        // The node stays hidden until setData() shows it.
        node.setVisible(false);
        return node;
    }

    public void clear() {
        setVisible(false);
        this.listener = null;
    }

    public void setData(DiceResult diceResult) {
        if (diceResult == null) {
            return;
        }

        // The node is shown before the checks below, so with fewer than three dice or no bonus
        // area it stays visible without the reveal restarting.
        setVisible(true);

        if (diceList.isEmpty() || diceList.size() < 3) {
            return;
        }
        // Die values 1 to 6 select frame indices 0 to 5.
        diceList.get(0).setCurrentFrameIndex(diceResult.diceOne - 1);
        diceList.get(1).setCurrentFrameIndex(diceResult.diceTwo - 1);
        diceList.get(2).setCurrentFrameIndex(diceResult.diceThree - 1);

        spriteLabel.setText(String.format(Locale.ENGLISH, "%d", (diceResult.diceOne + diceResult.diceTwo + diceResult.diceThree)));

        if (diceResult.bonusArea == null || diceResult.bonusArea.isEmpty()) {
            return;
        }

        // Only the first bonus area chooses the text; anything that is not big or small is shown
        // as panther.
        if (diceResult.bonusArea.get(0) == BetArea.kBetBig.code) {
            charNode.setText(GameAssetLoader.getLocalizationString(R.string.string_1005_big));
        } else if (diceResult.bonusArea.get(0) == BetArea.kBetSmall.code) {
            charNode.setText(GameAssetLoader.getLocalizationString(R.string.string_1005_small));
        } else {
            charNode.setText(GameAssetLoader.getLocalizationString(R.string.string_1005_panther));
        }

        // Hides each element so that update() can reveal them one at a time.
        for (Node node : nodeSequence) {
            node.setVisible(false);
        }

        currentStage = STAGE_ENTER;
        sinceStageChanged = 0.0f;
        currentNodeIndex = 0;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void update(float deltaTime) {
        // The timer runs in every stage but is only read in the enter and stay stages.
        sinceStageChanged += deltaTime;
        switch (currentStage) {
            case STAGE_ENTER: {
                // Checked before the timer, so the stay stage begins on the frame after the last
                // element appears.
                if (currentNodeIndex >= nodeSequence.size()) {
                    currentStage = STAGE_STAY;
                    sinceStageChanged = 0.0f;
                    break;
                }
                // The comparison is strictly greater, so each element, the first included, waits a
                // full 0.16 s.
                if (sinceStageChanged > DURATION_SINGLE_ELEMENT) {
                    sinceStageChanged = 0.0f;
                    nodeSequence.get(currentNodeIndex).setVisible(true);
                    ++currentNodeIndex;
                }

                break;
            }
            case STAGE_STAY: {
                if (sinceStageChanged >= DURATION_STAY) {
                    currentStage = STAGE_IDLE;
                    sinceStageChanged = 0.0f;
                    setVisible(false);

                    // The listener is cleared after the call, so each setListener() gets at most
                    // one dismissal.
                    if (listener != null) {
                        listener.onDiceResultDismissed();
                        listener = null;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public interface Listener {

        void onDiceResultDismissed();
    }
}
