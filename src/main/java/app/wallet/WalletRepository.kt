/*
 * Fetches wallet info from a Hilt-provided WalletService, caches its balance and publishes changes
 * on a shared flow. fetchWalletInfo holds a mutex for its whole run, so calls are serialized. It
 * bridges a coroutine launched in its own scope back to the caller through a cancellable
 * continuation. Success returns the info, and errors or unresumed outcomes return null.
 * startBalanceSync starts one fetch without waiting for it.
 */
package app.wallet

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import app.wallet2.WalletService
import app.wallet2.WalletServiceProvider
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.wallet.WalletInfo
import kotlin.coroutines.resume
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

object WalletRepository {
    /**
     * Locked across the whole suspend, so a second caller waits until the first fetch has
     * resolved.
     */
    val walletMutex: Mutex = Mutex()

    /**
     * Starts at 0: if it is 0 and a fetch returns 150, then 150 is cached and emitted, while a
     * later fetch of 150 emits nothing.
     */
    var cachedBalance: Long = 0

    /**
     * replay = 1 lets new collectors of balanceState get the latest changed balance at once.
     */
    val balanceEvents = MutableSharedFlow<Long>(replay = 1)
    val balanceState = balanceEvents.asSharedFlow()
    val refreshSignal = MutableSharedFlow<Boolean>()

    fun startBalanceSync() {
        CoroutineScope(
            Dispatchers.Default,
        ).launch {
            fetchWalletInfo()
        }
    }

    suspend fun fetchWalletInfo(): WalletInfo? {
        // Locking before try means finally unlocks only a mutex this call actually acquired.
        walletMutex.lock()
        try {
            return suspendCancellableCoroutine<WalletInfo?> { c ->
                CoroutineScope(
                    Dispatchers.Default,
                ).launch(CoroutineExceptionHandler { _, _ -> }) {
                    val walletService: WalletService =
                        dagger.hilt.android.EntryPointAccessors.fromApplication(o0_2.i, WalletServiceProvider::class.java).getWalletService()
                    val result = walletService.getWalletInfo()
                    if (result is SuccessResponseResult) {
                        val info = result.value as WalletInfo
                        val balance = info.balance
                        val balanceChanged: Boolean = cachedBalance != balance
                        if (balanceChanged) {
                            cachedBalance = balance
                            // The emit runs in a separate Main scope, so the caller may resume
                            // before collectors see the new balance.
                            CoroutineScope(
                                Dispatchers.Main,
                            ).launch {
                                balanceEvents.emit(value = balance)
                            }
                        }
                        // The isActive check skips a continuation that is already cancelled or
                        // resumed, since resuming twice throws.
                        val active: Boolean = c.isActive
                        if (active) {
                            c.resume(info)
                        }
                    }
                    if (result is ErrorResponseResult) {
                        val exception: Throwable = result.exception
                        // An error wrapping a cancellation is not resumed here; it is left for
                        // invokeOnCompletion, which resumes with null.
                        val cancelled = exception is CancellationException
                        if (!cancelled) {
                            result.exception
                            val stillActive: Boolean = c.isActive
                            if (stillActive) {
                                c.resume(null)
                            }
                        }
                    }
                    result.z3("WalletDataCenter")
                }.invokeOnCompletion {
                    // Any outcome that did not resume above resolves to null.
                    if (c.isActive) {
                        c.resume(null)
                    }
                }
            }
        } finally {
            walletMutex.unlock()
        }
    }
}
