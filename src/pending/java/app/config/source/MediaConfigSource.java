/*
 * Declares read-only media settings: title, subtitle, volume, keyed floats, enabled and muted
 * flags, and a DigestState.
 */
package app.config.source;

import app.config.attr.digest.state.DigestState;

public interface MediaConfigSource
{
    String getTitle();
    String getSubtitle();
    float getVolume();
    float getFloatByKey(String key);
    boolean isEnabled();
    float getFloatSetting(String key);
    boolean isMuted();
    DigestState getState();
}
