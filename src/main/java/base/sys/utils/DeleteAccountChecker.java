package base.sys.utils;

import com.lanvalix.core.user.store.CurrentUserProvider;

/**
 * Whether the account screen offers deleting the account: only to a signed-in user.
 */
public class DeleteAccountChecker {

    public static boolean isAllowed() {
        return CurrentUserProvider.getCurrentUser() != null;
    }
}
