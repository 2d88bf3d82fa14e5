/*
 * Shows a "+score" label at a point for one second, reusing its own children as a pool.
 * createScoreAt takes the first hidden child, or adds a new bold label when all are busy. A
 * one-second action hides the label again, which returns it to the pool.
 */
package com.lanvalix.micogame.games.g2003.widget;

import com.lanvalix.joystick.core.Action;
import com.lanvalix.joystick.core.Node;
import com.lanvalix.joystick.core.TextNode;

/**
 * The points won, shown where the minion fell for a moment. The score nodes are kept and used again.
 */
public class ScorePoolNode extends Node {
    private static final float SCORE_DURATION = 1F;

    public static ScorePoolNode create() {
        ScorePoolNode node = new ScorePoolNode();
        node.setUserInteractEnable(false);
        return node;
    }

    public void createScoreAt(float x, float y, long score) {
        TextNode text = null;
        for (Node child : getChildren()) {
            if (!child.isVisible()) {
                // The cast holds because this node only ever adds TextNodes as children.
                text = (TextNode) child;
                break;
            }
        }
        if (text == null) {
            text = new TextNode();
            text.setBold(true);
            text.setFontSize(28F);
            addChild(text);
        }
        final TextNode scoreNode = text;
        scoreNode.setText("+" + score);
        scoreNode.setTranslate(x, y);
        scoreNode.setVisible(true);
        scoreNode.addAction(new Action(SCORE_DURATION) {
            @Override
            public void run() {
                scoreNode.setVisible(false);
            }
        });
    }
}
