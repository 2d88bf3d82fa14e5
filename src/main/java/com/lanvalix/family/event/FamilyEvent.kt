/*
 * Carries a family change type on the app event bus and logs each post; receivers check it with
 * isMatch.
 */
package com.lanvalix.family.event

import base.sys.utils.BaseEvent
import com.lanvalix.data.user.event.UserEventLog
import com.lanvalix.event.bus.EventBus

class FamilyEvent(var type: Type,sender: Any?): BaseEvent(sender) {

    enum class Type{
        FAMILY_CHANGE
    }

    companion object{
        fun post(type: Type){
            UserEventLog.log("FamilyEvent post:$type")
            EventBus.post(FamilyEvent(type,""))
        }
    }

    /**
     * Returns true when the event's type is any of the given types, and false for an empty list.
     */
    fun isMatch(vararg types: Type): Boolean {
        for (temp in types) {
            if (temp == type) {
                return true
            }
        }
        return false
    }


}
