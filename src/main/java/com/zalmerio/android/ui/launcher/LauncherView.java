/*
 * The launch screen as its presenter holds it: a context for the screen and a way to show the user
 * a text message.
 */
package com.zalmerio.android.ui.launcher;

import android.content.Context;

public interface LauncherView {
    Context getViewContext();

    void showMessage(String message);
}
