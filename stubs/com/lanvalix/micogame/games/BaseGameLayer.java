/*
 * Stand-in for the mini-game library's base of a game's main layer (not in the tree; the engine is not
 * rebuilt, README): attach() builds the scene, registers the layer's events and applies the user's saved
 * settings; detach() drops its events.
 */
package com.lanvalix.micogame.games;

import android.content.SharedPreferences;

import com.lanvalix.joystick.core.Node;
import com.lanvalix.micogame.gamelib.EventDispatcher;
import com.lanvalix.micogame.gamelib.MCGameImpl;

public abstract class BaseGameLayer extends Node implements EventDispatcher.EventListener {

    public void attach() {
        setupScene();
        registerEvents();
        applyUserPreference(MCGameImpl.getInstance().getPreferences());
    }

    public void detach() {
        EventDispatcher.INSTANCE.removeEventListener(this);
    }

    protected abstract void setupScene();

    protected abstract void registerEvents();

    protected abstract void applyUserPreference(SharedPreferences pref);
}
