/*
 * What a withdraw screen offers its presenter: its context and a message call.
 */
package com.zalmerio.android.ui.user.view;

import android.content.Context;

public interface WithdrawView {
    Context getViewContext();

    void showMessage(String message);
}
