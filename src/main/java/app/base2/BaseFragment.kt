/*
 * Base fragment that injects its arguments through the FragmentInjector registered in
 * ServiceLocator, then forwards each lifecycle callback to a static list of
 * FragmentLifecycleCallbacks that every instance shares. Each forward runs after the super call.
 * Observers added to that list receive events from every BaseFragment.
 */
package app.base2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.l1_2
import androidx.fragment.app.Fragment
import app.cache.AppConfig
import call.ui.CallFragment
import com.google.android.gms.internal.measurement.i4
import inject.FragmentInjector
import app.locator.ServiceLocator

abstract class BaseFragment : Fragment(), ScreenNameProvider, LifecycleTracker {

    private val sizeLazy by lazy { i4.n(resources) }
    private val configLazy by lazy { AppConfig.loadConfig(resources) }

    val size: Int
        get() = (sizeLazy as Number).toInt()

    open val isPreloadable: Boolean
        get() = this is CallFragment

    open fun onFirstShow() {}

    fun closeScreen() {
        (parentFragment as? androidx.fragment.app.DialogFragment)?.dismiss() ?: requireActivity().finish()
    }

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation fails with IllegalStateException when no injector has been registered.
        val injector = ServiceLocator.get(FragmentInjector::class.java)
            ?: throw IllegalStateException(
                l1_2.c(FragmentInjector::class.java, StringBuilder("Need impl "), " interface").toString()
            )
        (injector as FragmentInjector).injectArguments(this)
        lifecycleObservers.forEach { it.create(this) }
        // The fragment is passed as the lifecycle owner, so the dispatcher removes the back
        // callback once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, ViewModelStoreOwnerHolder(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleObservers.forEach { it.destroy(this) }
    }

    override fun onPause() {
        super.onPause()
        lifecycleObservers.forEach { it.pause(this) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleObservers.forEach { it.resume(this) }
    }

    /**
     * Final, so no subclass can bypass the start dispatch.
     */
    final override fun onStart() {
        super.onStart()
        lifecycleObservers.forEach { it.start(this) }
    }

    override fun onStop() {
        super.onStop()
        lifecycleObservers.forEach { it.stop(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleObservers.forEach { it.viewCreated(this) }
    }

    override fun getScreenName(): String {
        return ""
    }

    companion object {
        /**
         * One list shared by all fragments, and it lives as long as the class does.
         */
        @JvmField
        val lifecycleObservers = ArrayList<FragmentLifecycleCallbacks>()
    }
}
