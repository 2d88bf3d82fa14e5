/*
 * A game's prize notice for a presenter: the prizes, the game's name, icon and id, and a link with
 * its text.
 */
package base.syncbox.model.live.msg;

import java.util.List;

public class LiveGamePrizeNty {
    public long presenter;
    public String link;
    public List<LiveGamePrizeItem> models;
    public String gameName;
    public String gameIcon;
    public String linkText;
    public long gameId;

    /**
     * Takes every field in declaration order; several are Strings, so swapped arguments still
     * compile.
     */
    public LiveGamePrizeNty(long presenter, String link, List<LiveGamePrizeItem> models, String gameName, String gameIcon, String linkText, long gameId) {
        this.presenter = presenter;
        this.link = link;
        this.models = models;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.linkText = linkText;
        this.gameId = gameId;
    }
}
