package wallettask

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.darling.data.model.common.BannerInfo

/** What the wallet screens read from the wallet view model. */
interface WalletUiState {
    val inputTextView: State<String>
    val tabKeyStateView: State<String>
    val sourceStateView: State<String?>
    val selectedItemStateView: State<Boolean?>
    val bannerListView: SnapshotStateList<BannerInfo>
    val broadcastStateView: State<Boolean>
}
