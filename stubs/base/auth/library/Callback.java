/* Stand-in for Twitter Kit's Callback (see com.twitter.sdk.android.core.TwitterCore), under the name the app uses. */
package base.auth.library;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
