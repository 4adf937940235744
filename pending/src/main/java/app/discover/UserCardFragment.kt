package app.discover

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.compose.material.v1_2
import androidx.lifecycle.coroutineScope
import app.account.UserAccount
import discover.swipe.SwipeCardBaseEvent
import app.binding.UserCardBinding
import app.pagecache.NotifyFlows
import com.dalrarel.live.gift.common.view.image.ScaleType
import input.ViewClickHolder
import com.live.darling.data.network.WebUrls
import image.ImageOptions
import kotlinx.coroutines.launch

/**
 * 用户卡片 Fragment。
 */
class UserCardFragment : ProfileCardFragmentBase() {
    var selectedIndex = 0
    val nobelClick = ViewClickHolder(NobelLinkClickHandler)
    val refreshClick = ViewClickHolder { refreshCard() }

    /**
     * Read once. A later avatar change does not update this value.
     */
    val avatarUrl by lazy(AvatarUrlProvider)
    val scaleType = ScaleType.CENTER_CROP

    val cardSpacing = ImageOptions(0, 3, 0)

    override val contentWidth: Int get() = LayoutParams.WRAP_CONTENT
    override val gravity: Int get() = Gravity.BOTTOM
    override val dimAmount: Float get() = 0.5f

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Each nobilityModifyFlow emission refreshes the card. The collector is tied to the
        // fragment lifecycle, not the view, and a new one starts on every call.
        lifecycle.coroutineScope.launch {
            RefreshCardCoroutine(NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow, this@UserCardFragment).run()
        }
        val dataBinding = UserCardBinding.inflate(layoutInflater, container, false)
        // The layout binds straight to this fragment's fields, such as avatarUrl, nobelClick and
        // refreshClick.
        dataBinding.item = this
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onEvent(instruction: SwipeCardBaseEvent) {
    }

    private object AvatarUrlProvider : () -> String {
        override fun invoke(): String {
            val currentUser = UserAccount.networkConfig.current()
            val avatar = currentUser?.avatar
            val smallerUrl = avatar?.smallerUrl

            // This is empty when there is no current user, no avatar or no smaller URL.
            return if (smallerUrl != null) {
                smallerUrl
            } else {
                ""
            }
        }
    }

    private object NobelLinkClickHandler : (View) -> Unit {
        override fun invoke(view: View) {
            v1_2.c.p2(WebUrls.NOBEL.url, true)
        }
    }
}
