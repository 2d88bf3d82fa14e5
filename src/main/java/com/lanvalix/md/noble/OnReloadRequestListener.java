package com.lanvalix.md.noble;

/**
 * A screen that loads its data again when asked.
 */
public interface OnReloadRequestListener {

    void onReloadRequested();
}
