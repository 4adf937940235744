/*
 * Drives the matching screen. It builds its view binding by hand, and on setup it dispatches
 * CloseMatchAction to its MatchViewModel, wires two click handlers, loads the current user's
 * avatar and reports a match start. When the view model later emits a MatchResourceState, it
 * restarts the matching SVGA animation with random avatars. Call state comes from CallDataCenter
 * through a lazily cached read that is shared by everything that needs it.
 */
package call.ui

import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.base2.BaseViewState
import app.call.CallDataCenter
import app.call.VideoCallViewModel
import app.call.coroutine.CloseMatchAction
import app.call.coroutine.MatchResourceState
import app.call.dialog.buildAvatars
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.basic.ui.image.NImageView
import com.dalrarel.live.call.viewmodel.MatchViewModel
import com.live.darling.R
import com.live.darling.data.model.call.VideoCallSourceKt.toStatics
import app.ui.binding.AvatarBinding
import app.text.ControlClickListener
import app.imageloader.option.ImageOptions
import app.game.casual.ClickHandler
import account.UserInfoCenter
import views.getStatusBarHeight

class MatchingFragment : CallMemberFragment<AvatarBinding>() {
    /**
     * Resolves MatchViewModel lazily from this fragment's own store. The factory and extras
     * lambdas fall back to the fragment's default factory and to empty extras when the unwrapped
     * owner supplies none.
     */
    private val viewModel: MatchViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            MatchViewModel::class,
            { ViewModelUtils.unwrapViewModel(ownerLazy).viewModelStore },
            {
                (ViewModelUtils.unwrapViewModel(ownerLazy) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
            },
            {
                (ViewModelUtils.unwrapViewModel(ownerLazy) as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        )
    }

    /**
     * Captured once when the fragment object is constructed, on the elapsedRealtime clock.
     * Differences with later elapsedRealtime readings are therefore unaffected by wall-clock
     * changes.
     */
    @JvmField
    val startTime = SystemClock.elapsedRealtime()

    /**
     * Reads CallDataCenter's callInfo on first access and caches the result, including null, so
     * later changes in the data center are not seen here.
     */
    private val callState: Lazy<VideoCallViewModel?> = lazy {
        CallDataCenter.instance?.callInfo
    }

    override fun refreshUI(state: BaseViewState) {
        // Only a MatchResourceState triggers a redraw. Its random avatar URLs are turned into
        // assets for the bundled matching.svga animation.
        if (state is MatchResourceState) {
            val urls = state.resource.randomAvatarUrls
            val svgaView = (binding as AvatarBinding).svgaView
            val avatars = buildAvatars(urls)
            svgaView.decodeFromAssets("matching.svga", assets = avatars)
        }
    }

    /**
     * Checks each required child in a fixed order and sets id to the view being checked before
     * each lookup, so the thrown message names the first missing view. The TextView must exist but
     * is not kept in the binding.
     */
    override fun createBinding(g: ViewGroup): AvatarBinding {
        val root = layoutInflater.inflate(R.layout.cg, g, false)
        var id = R.id.xf
        val avatar = ViewBindings.findChildViewById<NImageView>(root, R.id.xf)
        if (avatar != null) {
            id = R.id.vh
            val badge = ViewBindings.findChildViewById<ImageView>(root, R.id.vh)
            if (badge != null) {
                id = R.id.o7
                val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.o7)
                if (icon != null) {
                    id = R.id.j9
                    val space = ViewBindings.findChildViewById<View>(root, R.id.j9)
                    if (space != null) {
                        id = R.id.ay
                        val svgaView = ViewBindings.findChildViewById<CustomSvgaView>(root, R.id.ay)
                        if (svgaView != null) {
                            id = R.id.k66
                            if (ViewBindings.findChildViewById<TextView>(root, R.id.k66) != null) {
                                val binding = AvatarBinding(root as ConstraintLayout, avatar, badge, icon, space, svgaView)
                                // Sets the spacer's height to the status bar height, so the
                                // content laid out after it clears the status bar.
                                val layoutParams = space.layoutParams as ViewGroup.LayoutParams
                                layoutParams.height = getStatusBarHeight()
                                space.layoutParams = layoutParams
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view that failed; for example, if the badge is absent it is R.id.vh.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // CloseMatchAction is dispatched before any view wiring, on every call of setupViews.
        viewModel.dispatchEvent(CloseMatchAction.INSTANCE)
        val binding = binding as AvatarBinding
        binding.badge.setOnClickListener(ClickHandler(this, 4))
        binding.icon.setOnClickListener(ControlClickListener(this, 5))
        // Reads the current user snapshot once. If the user or the avatar URL is null, the avatar
        // view is left without an image.
        val user = UserInfoCenter.userInfoState.value
        val url = user?.avatar?.url
        if (url != null) {
            val request = binding.avatar.imageLoader
            request.transformation = ImageOptions()
            request.setUrl(url)
            request.load()
        }
        // A missing call state or source gives an empty event string, and a missing session gives
        // an empty id, so the match-start report is sent either way.
        val evt = getCallState()?.callSource?.let { toStatics(it) } ?: ""
        val sessionId = getCallState()?.sessionId ?: ""
        androidx.compose.material3.o0_2.reportVideoMatchStart(evt, null, "anchor", sessionId)
    }

    /**
     * The first call triggers the lazy CallDataCenter read, and later calls, such as the two in
     * setupViews, return the same cached value.
     */
    fun getCallState(): VideoCallViewModel? {
        return callState.value
    }

    companion object {
        /** Read by the exit click into an unused local. */
        const val DEFAULT_FLAGS = 0
    }
}
