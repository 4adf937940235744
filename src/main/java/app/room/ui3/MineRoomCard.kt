/*
 * Renders each RoomInfo as a fixed-height, black, rounded card inside a ComposeListAdapter. When a
 * card is tapped, it opens the room and tags the entry with an action string chosen from the tab's
 * MineSubType. The tab type is fixed per adapter instance, so each tab needs its own adapter.
 */
package app.room.ui3

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.blur.throttledClickDefault
import com.dalrarel.basic.ui.adapter.ComposeListAdapter
import com.dalrarel.live.app.ui.room.fragment.MineSubType
import com.live.darling.data.model.room.RoomInfo
import app.glide4.RoomItem

/**
 * 我的房间分类页面中使用的房间卡片 Adapter。
 *
 * 在 ComposeListAdapter 基础上增加了统一上报逻辑：
 * 点击任意一张房卡后，根据 mineSubType 上报对应的统计事件（最近浏览/关注/我管理的）。
 */
class MineRoomCard(
    private val mineSubType: MineSubType  // 当前 Tab 的类型，决定上报的事件名
) : ComposeListAdapter<RoomInfo>() {

    /**
     * Each item view is given WRAP_CONTENT in both directions.
     */
    override fun createLayoutParams() = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    @Composable
    override fun Content(index: Int, position: State<Int>, data: State<RoomInfo>) {
        // 卡片高 102dp，左右边距 9dp，底部间距 8dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(102.dp)
                .padding(start = 9.dp, end = 9.dp, bottom = 8.dp)
        ) {
            // 点击房卡时上报统计事件
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black, RoundedCornerShape(8.dp))
                    .throttledClickDefault {
                        // Reads data.value when the click fires, so the room bound to this item at
                        // that moment is used even after the list rebinds.
                        val roomId = data.value.roomId
                        // 根据当前 Tab 类型选择对应的统计 action
                        val action = when (mineSubType) {
                            MineSubType.Recently   -> "room_list_mine_viewed"    // 最近浏览
                            MineSubType.Following  -> "room_list_mine_following" // 我的关注
                            MineSubType.Managed    -> "room_list_mine_managed"   // 我管理的
                        }
                        // The room id and the tab's action go to v1_2.enterRoom, and
                        // throttledClickDefault throttles the click.
                        v1_2.enterRoom(roomId, action)
                    }
            ) {
                // RoomItem fills the black rounded box, using the same 82f and 6f arguments as
                // RoomCardItem.
                RoomItem(Modifier.fillMaxSize(), 82f, 6f, data.value)
            }
        }
    }
}
