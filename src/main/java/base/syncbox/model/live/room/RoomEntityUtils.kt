package base.syncbox.model.live.room

/** The room the user is in, carried to the game room's dialogs (its rules, its rank). */
object RoomEntityUtils {

    class RoomEntityWrapper(@JvmField val value: LiveRoomEntity?)

    @JvmStatic
    fun wrap(entity: LiveRoomEntity?): RoomEntityWrapper = RoomEntityWrapper(entity)
}
