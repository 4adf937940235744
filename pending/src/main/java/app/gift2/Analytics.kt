package app.gift2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.di.AppComponents
import app.gift.dialog.GiftDialogInfo
import gift.GiftPanelFragment
import kotlin.jvm.internal.Lambda

internal class Analytics {

    /**
     * Each invoke builds a new DelegatingProvider; nothing is cached.
     */
    object GiftStoreFactory : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            return DelegatingProvider()
        }
    }

    object GiftServicesGetter : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            // Looks up the gift service on every call.
            return AppComponents.get().giftRepository()
        }
    }

    companion object {
        /** Opens the gift panel on [info]; GiftPanelFragment reads it from its "key_info" argument. */
        fun showGiftDialog(fragmentManager: FragmentManager, info: GiftDialogInfo) {
            GiftPanelFragment().apply { arguments = bundleOf("key_info" to info) }
                .show(fragmentManager, GiftPanelFragment::class.java.simpleName)
        }
    }
}
