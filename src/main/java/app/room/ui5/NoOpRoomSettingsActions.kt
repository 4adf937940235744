/*
 * Implements RoomSettingsActions with every callback doing nothing and returning Unit, so
 * RoomSettingsContent can be composed without real handlers, as its default actions argument does.
 */
package app.room.ui5

class NoOpRoomSettingsActions : RoomSettingsActions {
    override fun onClickChangeAvatar() = Unit

    override fun onClickSaveRoom() = Unit

    override fun onClickRoomPermission() = Unit

    override fun onClickTag() = Unit

    override fun onClickAnnouncement() = Unit

    override fun onClickSeatSettings() = Unit

    override fun onClickPendingRequests() = Unit

    override fun onClickManageAdmins() = Unit
    override fun onClickRoomName() = Unit

    override fun onClickSeatPermission() = Unit

    override fun onClickRoomBadge() = Unit

    override fun onClickCopyRoomId(value: String) = Unit
}
