package app.gift2

import app.di.AppComponents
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
}
