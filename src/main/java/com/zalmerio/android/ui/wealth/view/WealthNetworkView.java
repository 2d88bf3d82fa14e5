/*
 * Lets a presenter switch a screen to its no-network state.
 */
package com.zalmerio.android.ui.wealth.view;

public interface WealthNetworkView {
    void showNoNetwork();
}
