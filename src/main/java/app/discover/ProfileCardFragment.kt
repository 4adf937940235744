/*
 * Shows a bottom-anchored dialog, wrap-content wide over a half-dimmed background, whose layout
 * binds the two click holders through its model variable. One click holder asks for location
 * permission and then requests a location; the other only closes the dialog.
 */
package app.discover

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import discover.swipe.SwipeCardBaseEvent
import app.binding.TextPairBinding
import location.LocationHelper
import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithCallback
import input.ViewClickHolder

/**
 * 个人资料卡片 Fragment。
 */
class ProfileCardFragment : HiltFragmentBaseA() {
    @JvmField val locationClick = ViewClickHolder {
        // Both the location request and the dismissal run inside the permission callback, so
        // neither happens before the permission flow reports back.
        requestFragmentPermissionsWithCallback(this, arrayOf(Permissions.location)) {
            LocationHelper.requestLocation()
            dismissWithAnimation()
        }
    }

    @JvmField val detailClick = ViewClickHolder { dismissWithAnimation() }

    override fun getContentWidth(): Int = LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0.5f

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val dataBinding = TextPairBinding.inflate(layoutInflater, container, false)
        dataBinding.model = this
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    fun onEvent(instruction: SwipeCardBaseEvent) {
    }
}
