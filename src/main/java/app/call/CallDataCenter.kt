/*
 * Hands out call-scoped view models from one ViewModelStore kept in the companion. Every
 * CallDataCenter instance therefore shares the same VideoCallViewModel, CallSession, CallStats and
 * CallRoom until destroy() clears the store. Each lazy property builds a ViewModelProvider over
 * that store with the shared factory. The factory is a NewInstanceFactory that is created and
 * cached on first use.
 */
package app.call

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.logging.AppLogger
import viewmodel.CallSession
import ui.viewmodel.ViewModelFactories

class CallDataCenter {
    companion object {
        val viewModelStore = ViewModelStore()
        var instance: CallDataCenter? = null

        /**
         * Clearing the store calls onCleared on the held view models. An instance whose lazy
         * properties already ran keeps returning those cleared objects, so only a newly created
         * instance gets fresh ones.
         */
        fun destroy() {
            AppLogger.instance.info("CallDataCenter", "desctroy call dara")
            viewModelStore.clear()
            instance = null
        }
    }

    /**
     * Lazy means the provider is asked once per instance. Repeated provider.get calls for the same
     * class return the view model already in the store, so two instances still share one object.
     */
    val callInfo: VideoCallViewModel by lazy {
        val factory = ViewModelFactories.sharedFactory
            ?: ViewModelProvider.NewInstanceFactory().also { ViewModelFactories.sharedFactory = it }
        val provider = ViewModelProvider(
            viewModelStore,
            factory,
            CreationExtras.Empty
        )
        provider.get(VideoCallViewModel::class.java)
    }


    private val callSession: CallSession by lazy {
        val factory = ViewModelFactories.sharedFactory
            ?: ViewModelProvider.NewInstanceFactory().also { ViewModelFactories.sharedFactory = it }
        val provider = ViewModelProvider(
            viewModelStore,
            factory,
            CreationExtras.Empty
        )
        provider.get(CallSession::class.java)
    }

    val callStats: CallStats by lazy {
        val factory = ViewModelFactories.sharedFactory
            ?: ViewModelProvider.NewInstanceFactory().also { ViewModelFactories.sharedFactory = it }
        val provider = ViewModelProvider(
            viewModelStore,
            factory,
            CreationExtras.Empty
        )
        provider.get(CallStats::class.java)
    }

    val callRoom: CallRoom by lazy {
        val factory = ViewModelFactories.sharedFactory
            ?: ViewModelProvider.NewInstanceFactory().also { ViewModelFactories.sharedFactory = it }
        val provider = ViewModelProvider(
            viewModelStore,
            factory,
            CreationExtras.Empty
        )
        provider.get(CallRoom::class.java)
    }

    fun getStats() = callStats
    fun getRoom() = callRoom
}
