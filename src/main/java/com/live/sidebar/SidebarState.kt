package com.live.sidebar

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * What the room's side bar shows: the presenter's avatar and notice, and which rows are shown.
 * Each value is kept in one bundle, the dialog's arguments ([createArguments]), so values set
 * before show, and a re-created side bar ([loadArguments]), show the same rows.
 */
class SidebarState {
    private var bundle = Bundle()

    var avatarUrl: String? by text()
    var desc: String? by text()
    var videoSwitchVisible by flag()
    var videoSwitchEnabled by flag()
    var audioMode by flag()
    var screenCaptureVisible by flag()
    var miniWindowVisible by flag()
    var dailyTaskHidden by flag()
    var roomShareVisible by flag()
    var playCenterVisible by flag()

    fun createArguments(): Bundle = bundle

    fun loadArguments(arguments: Bundle?) {
        if (arguments != null) {
            bundle = arguments
        }
    }

    private fun text() = object : ReadWriteProperty<SidebarState, String?> {
        override fun getValue(thisRef: SidebarState, property: KProperty<*>) = bundle.getString(property.name)
        override fun setValue(thisRef: SidebarState, property: KProperty<*>, value: String?) =
            bundle.putString(property.name, value)
    }

    private fun flag() = object : ReadWriteProperty<SidebarState, Boolean> {
        override fun getValue(thisRef: SidebarState, property: KProperty<*>) = bundle.getBoolean(property.name)
        override fun setValue(thisRef: SidebarState, property: KProperty<*>, value: Boolean) =
            bundle.putBoolean(property.name, value)
    }
}
