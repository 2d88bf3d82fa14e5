/*
 * Declares access to a user id, feature checks, a timestamp, a token and the Application.
 */
package app.config.source;

import android.app.Application;

public interface AppEnvironment
{
    String getUserId();
    boolean hasFeature(String feature);
    long getTimestamp();
    String getToken();
    Application getAppContext();
}
