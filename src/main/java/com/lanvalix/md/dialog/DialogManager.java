package com.lanvalix.md.dialog;

import support.core.config.DialogConfig;

/**
 * Holds the app's dialog settings that the dialogs read.
 */
public class DialogManager {
    private static DialogConfig dialogConfig;

    public static void init(DialogConfig config) {
        dialogConfig = config;
    }
}
