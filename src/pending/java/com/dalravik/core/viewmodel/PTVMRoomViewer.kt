/*
 * Extends the base room view model for a viewer, and the base class handles every API event first.
 * Two events record where the viewer should go next and then leave the room. The getters and
 * setters expose that destination, so a caller can read it after leaving and reset it.
 */
package com.dalravik.core.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalravik.core.global.ApiEvent
import kotlinx.coroutines.launch

class PTVMRoomViewer (savedStateHandle: SavedStateHandle) : PTVMRoomBase(savedStateHandle) {

    private val tag: String = "PTVMRoomViewer"


    private var entrance = 0

    private var uid: Long = 0L

    private var leaveToHost = false

    private var leaveToLiveRoom = false

    override fun onApiInvoke(api: ApiEvent) {
        super.onApiInvoke(api)
        when(api.name) {
            "LEAVE_VIEWER_TO_HOST" -> {
                // The entrance and the flag are set inside the coroutine before leaveRoom is
                // called, so both are already in place when the leave starts.
                viewModelScope.launch {
                    entrance = api.params?.get("ENTRANCE") as Int
                    leaveToHost = true
                    leaveRoom(true)
                }
            }
            "LEAVE_VIEWER_TO_LIVE_ROOM" -> {
                viewModelScope.launch {
                    // The uid must arrive as a boxed Long; the cast throws for any other type,
                    // even an Int.
                    uid = api.params?.get("uid") as Long
                    leaveToLiveRoom = true
                    exitRoom(true, isExport = false)
                }
            }
        }
    }

    fun isLeaveToHost() = leaveToHost
    fun isLeaveToLiveRoom() = leaveToLiveRoom
    fun getEntrance() = entrance
    fun getUid() = uid

    fun setLeaveToHost(value: Boolean) {
        leaveToHost = value
    }

    fun setLeaveToLiveRoom(value: Boolean) {
        leaveToLiveRoom = value
    }

    fun setEntrance(value: Int) {
        entrance = value
    }

    fun setUid(value: Long) {
        uid = value
    }


}
