/*
 * Shows the user card as a bottom dialog whose layout binds to this fragment as item and reads
 * avatarUrl, scaleType, cardSpacing and the two click holders. createContentView starts a
 * collector on nobilityModifyFlow before it inflates, so a nobility change closes the card the
 * same way refreshClick does.
 */
package app.discover

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.compose.material.v1_2
import androidx.lifecycle.coroutineScope
import app.di.ServiceLocator
import discover.swipe.SwipeCardBaseEvent
import app.binding.UserCardBinding
import app.pagecache.NotifyFlows
import com.dalrarel.live.gift.common.view.image.ScaleType
import input.ViewClickHolder
import com.live.darling.data.network.WebUrls
import app.imageloader.option.ImageOptions
import kotlinx.coroutines.launch

/**
 * 用户卡片 Fragment。
 */
class UserCardFragment : HiltFragmentBaseB() {
    @JvmField var swipeCount = 0
    @JvmField val nobelClick = ViewClickHolder(NobelLinkClickHandler)
    @JvmField val refreshClick = ViewClickHolder { dismissWithAnimation() }

    /**
     * Resolved once, on first access; an avatar change after that is not picked up while this
     * fragment lives.
     */
    val avatarUrl by lazy(AvatarUrlProvider)
    @JvmField val scaleType = ScaleType.CENTER_CROP

    @JvmField val cardSpacing = ImageOptions()

    override fun getContentWidth(): Int = LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0.5f

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Launched in the lifecycle scope, so the collector stops when the fragment's lifecycle is
        // destroyed; each createContentView call adds one more collector.
        lifecycle.coroutineScope.launch {
            RefreshCardCoroutine(NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow, this@UserCardFragment).run()
        }
        val dataBinding = UserCardBinding.inflate(layoutInflater, container, false)
        dataBinding.item = this
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    fun onEvent(instruction: SwipeCardBaseEvent) {
    }

    private object AvatarUrlProvider : () -> String {
        override fun invoke(): String {
            val currentUser = ServiceLocator.networkConfig.getUserInfoCopy()
            val avatar = currentUser?.avatar
            val smallerUrl = avatar?.smallerUrl

            // A null user copy, null avatar or null smallerUrl all give "", so a user with no
            // avatar binds an empty url.
            return if (smallerUrl != null) {
                smallerUrl
            } else {
                ""
            }
        }
    }

    private object NobelLinkClickHandler : (View) -> Unit {
        override fun invoke(view: View) {
            // Passes the NOBEL url with true to openWebPage; the clicked view is not used.
            v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
        }
    }
}
