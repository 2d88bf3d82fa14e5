/*
 * Declares an enabled flag, an active flag and a name for callers.
 */
package app.config.source;

public interface AppInfoProvider
{
    boolean isEnabled();
    String getName();
    boolean isActive();
}
