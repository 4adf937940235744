/*
 * Drives an easter-egg dialog from shake events and exposes whether the feature is enabled. Shake
 * events feed a counter in the ShakeDetector, which runs the open coroutine once enough quick
 * shakes arrive. Reset clears that counter and runs the reset coroutine. TryOpenEasterDialog shows
 * the dialog only while enabledFlow is true. enabledFlow mirrors the upload-log flow, seeded from
 * the device store, and each value it takes rebuilds eggState as either the debug info list or an
 * empty list.
 */
package com.live.darling.design.viewmodel

import android.content.Context
import app.base2.BaseViewState
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.base2.ViewEvent
import easteregg.ConfigValue as EasterEggDialogs
import easteregg.EasterEggOpenCoroutine
import easteregg.EasterEggResetCoroutine
import easteregg.ShakeDetector
import app.easteregg.InternalCheckHolder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.locator.ServiceLocator
import app.pagecache.NotifyFlows
import app.storage.DeviceEasterEggStore

class EasterEggViewModel(
    private val context: Context,
    private val repository: InternalCheckHolder
) : BaseViewModel<ViewEvent, BaseViewState>() {

    private val easterEggDialogs: EasterEggDialogs
    private val shakeDetector: ShakeDetector
    val enabledFlow: StateFlow<Boolean>

    val eggState = mutableStateOf(emptyList<String>())

    init {
        // Construction fails with IllegalStateException when the ServiceLocator has no
        // implementation registered.
        val service = ServiceLocator.get(EasterEggDialogs::class.java)
            ?: throw IllegalStateException("Need impl ${EasterEggDialogs::class.java.name} interface")
        easterEggDialogs = service as EasterEggDialogs
        shakeDetector = ShakeDetector(
            onTriggered = {
                launchWithContext(EmptyCoroutineContext) {
                    EasterEggOpenCoroutine(this@EasterEggViewModel)()
                }
            },
            onReset = {
                launchWithContext(EmptyCoroutineContext) {
                    EasterEggResetCoroutine(this@EasterEggViewModel)()
                }
            }
        )
        // Eager sharing starts collecting at once, so value stays current for TryOpenEasterDialog
        // even with no other collector. Until the first emission it holds the stored
        // easterEggEnabled.
        enabledFlow = NotifyFlows.ApmUploadLogFlows.apmUploadLogFlow
            .stateIn(
                scope = viewModelScope, started = SharingStarted.Eagerly
                        , initialValue = DeviceEasterEggStore.easterEggEnabled
            )
        viewModelScope.launch {
            // Runs only after enabledFlow and easterEggDialogs are assigned above; collectLatest
            // drops work for an older value once a newer one arrives.
            enabledFlow.collectLatest { enabled: Boolean ->
                eggState.value = if (enabled) {
                    easterEggDialogs.buildDebugInfo(context)
                } else {
                    emptyList()
                }
            }
        }
    }

    override fun handleEvent(e: ViewEvent){
        // Any event that is not an EasterEggEvent throws ClassCastException here.
        when(val event = e as EasterEggEvent){
            EasterEggEvent.Shake-> shakeDetector.apply {
                //阻断冗余输入
                if (triggered) {
                    return
                }

                val timestamp = SystemClock.elapsedRealtime()
                //间隔小于500毫秒
                val subInterval = timestamp - lastShakeTime
                // A gap under 500 ms extends the streak, and a longer gap restarts it at 0.
                // Starting from 0, five more shakes, each within 500 ms of the previous one, reach
                // 5 and trigger.
                val clickAbort = subInterval < 500L
                if (clickAbort) {
                    shakeCount++
                } else {
                    shakeCount = 0
                }
                triggered = shakeCount >= 5
                if (triggered) {
                    onTriggered()
                }
                // Stored after the check so the next interval is measured from this shake, whether
                // or not the streak continued.
                lastShakeTime = timestamp
            }
            EasterEggEvent.Reset ->shakeDetector.apply {
                // Zeroing the count and clearing triggered lets the next streak start fresh.
                shakeCount = 0
                triggered = false
                onReset()
            }
            is EasterEggEvent.TryOpenEasterDialog-> {
                if (enabledFlow.value){
                    easterEggDialogs.showDialog(event.manager)
                }
            }
        }
    }


}
