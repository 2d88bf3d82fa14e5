package com.lanvalix.micogame.games.g2003.widget;

/**
 * The user's smaller share of a jackpot: shown as WinJackpotNode, for a shorter while.
 */
public class WinJackpotNode2 extends WinJackpotNode {

    public interface Listener extends WinJackpotNode.Listener {
    }

    private WinJackpotNode2() {
        super(2F);
    }

    public static WinJackpotNode2 create() {
        return new WinJackpotNode2();
    }

    public void show(long bonus, Listener listener) {
        super.show(bonus, listener);
    }
}
