package com.lanvalix.router;

import android.app.Activity;

/**
 * Opens the user's family. Its page (FamilyDetailActivity) waits in src/pending, so nothing opens
 * yet.
 */
public class FamilyRouter {

    public static void openFamily(Activity activity) {
    }
}
