package base.sys.link.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zalmerio.android.R;

import core.app.config.AppConfig;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * Links that lead back to the main flow of the app.
 */
public class MainLinkUtils {

    /** The link the page's screen was opened with ("MainLinkType"); null for none. */
    public static MainLinkType getLinkType(Fragment fragment) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        Object type = activity.getIntent().getSerializableExtra("MainLinkType");
        return type instanceof MainLinkType ? (MainLinkType) type : null;
    }

    /**
     * Selects the feed tab the link leads to (nearby only when the page has it, else hot); no link
     * leaves the tab as it is. initial: the page is being set up (the tab selected before any was
     * shown).
     */
    public static void applyLinkTab(MainLinkType linkType, LibxTabLayout tabLayout, boolean initial, boolean nearbyEnabled) {
        if (linkType == null || tabLayout == null) {
            return;
        }
        switch (linkType) {
            case FEED_FOLLOW:
                tabLayout.setSelectedTab(R.id.id_feed_tab_following);
                break;
            case FEED_HOT:
                tabLayout.setSelectedTab(R.id.id_feed_tab_hot);
                break;
            case FEED_NEARBY:
                tabLayout.setSelectedTab(nearbyEnabled ? R.id.id_feed_tab_nearby : R.id.id_feed_tab_hot);
                break;
        }
    }

    /** Signs the user out and opens the sign-in screen, after the account was used elsewhere. */
    public static void relogin(Activity activity) {
        AppConfig.logout(activity);
    }
}
