/*
 * Declares the callbacks RoomSettingsContent invokes when its rows and icons are tapped; only
 * onClickCopyRoomId takes an argument, the room id as text.
 */
package app.room.ui5

interface RoomSettingsActions {
    fun onClickChangeAvatar()

    fun onClickSaveRoom()

    fun onClickRoomPermission()

    fun onClickTag()

    fun onClickAnnouncement()

    fun onClickSeatSettings()

    fun onClickPendingRequests()

    fun onClickManageAdmins()
    fun onClickRoomName()

    fun onClickSeatPermission()

    fun onClickRoomBadge()

    fun onClickCopyRoomId(value: String)
}
