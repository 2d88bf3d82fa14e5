/* Stand-in for the mini-game library's protocol model (see BetElement): the Sic Bo channel messages' selectors. */
package com.lanvalix.micogame.model.bean.g1005;

public enum SicSelector {
    kApplyAward(1);

    public final int code;

    SicSelector(int code) {
        this.code = code;
    }
}
