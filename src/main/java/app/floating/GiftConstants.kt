package app.floating

import androidx.compose.runtime.Composable
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.user.BizUserInfo
import app.events2.AskGiftEvent

// Gift sheet filled with mock data and a no-op select handler.
val sample: @Composable () -> Unit = {
    GiftSheet(AskGiftEvent(0L, BizUserInfo.MOCK, GiftInfo(), 0)) { _, _ -> }
}
