/*
 * Renders each RoomInfo as a RoomItem that fills its slot and passes clicks to a callback supplied
 * by the caller instead of handling them itself.
 */
package app.room.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blur.throttledClickDefault
import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.live.darling.data.model.room.RoomInfo
import app.glide4.RoomItem

/**
 * [RoomCardItem] 是房间列表中每张卡片对应的 Adapter。
 *
 * 继承自 [ComposeListAdapter]。整个卡片区域通过 [throttledClickDefault] 响应点击，
 * 点击事件通过 [onRoomClick] 回调上抛。
 *
 * @param onRoomClick 卡片点击回调，参数 (position, room)
 */
class RoomCardItem(
    private val onRoomClick: (Int, RoomInfo) -> Unit   // 外部传入的卡片点击回调
) : ComposeListAdapter<RoomInfo>() {

    @Composable
    override fun Content(index: Int, position: State<Int>, data: State<RoomInfo>) {
        RoomItem(
            Modifier
                .fillMaxSize()
                .throttledClickDefault { onRoomClick(position.value, data.value) },
            82f,
            6f,
            data.value
        )
    }
}
