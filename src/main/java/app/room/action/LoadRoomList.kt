package app.room.action

/**
 * 房间列表事件
 * @property isRefresh 是否刷新
 */
data class LoadRoomList(val isRefresh: Boolean, val categoryId:Long,val subCategoryId: String) : UiEvent()
