package com.live.common.ui.decoration;

/**
 * What the decoration lists tell their page.
 */
public interface DecorationCallbacks {

    /** The user tapped a decoration that his level has not opened yet. */
    interface PermissionCallback {
        void call();
    }
}
