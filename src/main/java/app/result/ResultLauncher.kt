package app.result

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner

/**
 * Registers an activity result launcher and adds an observer for it to the lifecycle of
 * [lifecycleOwner].
 *
 * @param caller source registry
 * @param lifecycleOwner owner whose lifecycle gets the launcher's observer
 * @param contract activity result contract
 * @param onResult callback receiving the contract output
 * @param launchGate optional wrapper that receives each launch and decides when to run it
 */
internal class ResultLauncher<I, O : Any?>(
    caller: ActivityResultCaller,
    private val lifecycleOwner: LifecycleOwner,
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
    launchGate: ((() -> Unit) -> Unit)? = null
) {

    /**
     * Registered during construction, so this object must be built before the caller reaches
     * STARTED, as AndroidX requires for registerForActivityResult.
     */
    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(
        contract,
        onResult
    )

    private val launchGate: ((() -> Unit) -> Unit)? = launchGate

    init {
        this.lifecycleOwner.lifecycle.addObserver(LauncherLifecycleObserver(this.launcher))
    }

    /**
     * Launches the registered contract with [input].
     * If a [launchGate] is set, the launch is handed to it; otherwise it runs directly.
     *
     * @param input contract input
     */
    fun launch(input: I): Unit {
        val launch: () -> Unit = { launcher.launch(input) }
        // A gate decides whether and when launch runs. Its invoke returns Unit, never null, so the
        // elvis runs launch directly only when no gate is set.
        this.launchGate?.invoke(launch) ?: launch()
    }
}
