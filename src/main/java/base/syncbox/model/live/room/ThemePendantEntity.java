/*
 * A theme pendant's content and its ttl, both set by the constructor.
 */
package base.syncbox.model.live.room;

public class ThemePendantEntity {
    public int ttl;
    public String content;

    public ThemePendantEntity(int ttl, String content) {
        this.ttl = ttl;
        this.content = content;
    }
}
