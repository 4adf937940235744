/*
 * Builds the row composable that a lazy list calls with an item scope and an index for the
 * apply-for-seat list. Each call looks up seatApplyUsers[index], draws that user through
 * ApplySeatItemContent with ApplySeatActions bound to onItemAction, and then may add a thin
 * indented separator. Whether the separator is drawn depends on the second list, applySeatUsers,
 * not on the indexed one.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import com.live.darling.R
import com.live.darling.data.model.room.RoomApplySeatUserInfo
import app.room.ui4.ApplySeatItemContent

typealias ApplySeatItemContent2 = @Composable (LazyItemScope, Int) -> Unit

fun ApplySeatItemContent2(
    seatApplyUsers: List<RoomApplySeatUserInfo>,
    applySeatUsers: List<RoomApplySeatUserInfo>?,
    onItemAction: ApplySeatDialog
): ApplySeatItemContent2 {

    // The index must lie within seatApplyUsers, because seatApplyUsers[index] throws
    // IndexOutOfBoundsException otherwise.
    return { scope ,index ->

        val seatApplyInfo = seatApplyUsers[index]

        ApplySeatItemContent(seatApplyInfo.user) {
            ApplySeatActions(seatApplyInfo, onItemAction)
        }

        // Separator under every entry except the last one
        if (applySeatUsers?.indexOf(seatApplyInfo) != applySeatUsers?.lastIndex) {

            // When applySeatUsers is null, both sides of the check are null, so no separator is
            // drawn. An empty list gives -1 on both sides, so again no separator.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp)
                    .height(0.5.dp)
                    .background(colorResource(R.color.df)))

        }

    }

}
