package lib.app.router;

import android.app.Activity;

/**
 * The customer service. The tree holds no customer service screen or link, so nothing opens.
 */
public class ServiceRouter {

    public static void openService(Activity activity) {
    }
}
