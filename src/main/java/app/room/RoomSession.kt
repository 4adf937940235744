package app.room

/** The data of the room being shown (its view models); destroyed when the room is left. */
interface RoomSession {
    fun notifyViewModels()

    fun destroy()
}
