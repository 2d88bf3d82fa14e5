package com.lanvalix.route;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.md.noble.NoblePrivilegesActivity;

/**
 * Opens the noble pages.
 */
public class NobleRankActivity {

    /** The privileges of a noble rank, from the one at that index (of those shown). */
    public static void startNoblePrivileges(Activity activity, int rank, int index) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, NoblePrivilegesActivity.class)
                .putExtra("noble_rank", rank).putExtra("noble_privilege_index", index));
    }
}
