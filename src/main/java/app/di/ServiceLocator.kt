/*
 * Holds app-wide objects. Account centers and the wallet repository are held as direct references.
 * Three repositories are created lazily through the factory objects on first read. The getters
 * cast those lazy values to their repository types, and CallSwitch holds a flag that is shared
 * across threads.
 */
package app.di

import account.AccountCenter
import account.UserInfoCenter
import app.repository.LoginChannelHolder
import app.repository.UserRepository
import app.repository.VideoCardRepository
import app.wallet.WalletRepository

object ServiceLocator {

    @JvmField
    val defaultConfig = AccountCenter
    @JvmField
    val preferredConfig = defaultConfig
    @JvmField
    val networkConfig = UserInfoCenter
    /**
     * Kotlin lazy is synchronized by default, so the factory runs at most once.
     */
    @JvmField
    val localStore = lazy(PrimaryServiceFactory)
    @JvmField
    val remoteSource = lazy(SecondaryServiceFactory)
    @JvmField
    val cacheStore = lazy(TertiaryServiceFactory)
    @JvmField
    val appScope = LoginChannelHolder.instance
    @JvmField
    val walletRepository = WalletRepository

    /**
     * The first read runs SecondaryServiceFactory. The cast throws ClassCastException if the
     * created object is not a VideoCardRepository.
     */
    fun getRemoteSource(): VideoCardRepository = remoteSource.value as VideoCardRepository

    fun getLocalStore(): UserRepository = localStore.value as UserRepository

    @JvmStatic
    fun getCurrentUserId(): Long? = UserInfoCenter.getUid()

    /** The IM connection (MainActivity connects it at start). */
    fun chatService() = app.im.AppImManager

    fun callService() = CallSwitch

    /** Whether calls are taken: MainActivity turns them on at start. */
    object CallSwitch {
        /**
         * Volatile makes a write from one thread visible to reads on other threads.
         */
        @Volatile
        var on = false

        fun setEnabled(enabled: Boolean) { on = enabled }
    }
}
