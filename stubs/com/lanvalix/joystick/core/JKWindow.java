/*
 * Stand-in for the joystick engine's window (see Node): the GL surface a game draws into is not rebuilt;
 * this keeps the current window's context and gives its services from the ServiceLocator.
 */
package com.lanvalix.joystick.core;

import android.content.Context;

public class JKWindow {
    private static JKWindow currentWindow;

    private final Context context;

    public JKWindow(Context context) {
        this.context = context;
        currentWindow = this;
        if (ServiceLocator.Companion.getInstance().get(TextureService.NAME) == null) {
            ServiceLocator.Companion.getInstance().register(TextureService.NAME, new TextureService());
        }
    }

    public static JKWindow getCurrentWindow() {
        return currentWindow;
    }

    public Context getContext() {
        return context;
    }

    public GameService getService(String name) {
        return ServiceLocator.Companion.getInstance().get(name);
    }
}
