/*
 * The about screen's calls: its context, an error message, and a version name to show.
 */
package com.zalmerio.android.ui.setting.view;

import android.content.Context;

public interface AboutUsView {
    Context getViewContext();

    void showError(String message);

    void showVersion(String versionName);
}
