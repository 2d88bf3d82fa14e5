/*
 * Mutable holder for a timestamp, text, count and enabled flag; update replaces all four together,
 * and text is an empty string until the first update.
 */
package app.gift.store;

public final class EventData {
    private long timestamp;
    private String text = "";
    private int count;
    private boolean enabled;

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getText() {
        return text;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void update(long timestamp, String text, int count, boolean enable) {
        this.timestamp = timestamp;
        this.text = text;
        this.count = count;
        this.enabled = enable;
    }
}
