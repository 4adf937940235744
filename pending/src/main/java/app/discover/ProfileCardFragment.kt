package app.discover

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import discover.swipe.SwipeCardBaseEvent
import app.binding.TextPairBinding
import app.location.LocationPermissionService
import app.permission2.Permissions
import app.permission2.requestFragmentPermissionsWithCallback
import input.ViewClickHolder

/**
 * 个人资料卡片 Fragment。
 */
class ProfileCardFragment : BottomCardFragmentBase() {
    val locationClick = ViewClickHolder {
        // The location service and refresh run only inside the permission callback, not directly
        // on click.
        requestFragmentPermissionsWithCallback(arrayOf(Permissions.location)) {
            LocationPermissionService.start()
            refreshCard()
        }
    }

    val detailClick = ViewClickHolder { refreshCard() }

    override val contentWidth: Int get() = LayoutParams.WRAP_CONTENT
    override val gravity: Int get() = Gravity.BOTTOM
    override val dimAmount: Float get() = 0.5f

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val dataBinding = TextPairBinding.inflate(layoutInflater, container, false)
        // The layout reads locationClick and detailClick from this fragment through the binding.
        dataBinding.model = this
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onEvent(instruction: SwipeCardBaseEvent) {
    }
}
