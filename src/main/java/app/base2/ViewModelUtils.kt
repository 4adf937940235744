/*
 * Helpers that create ViewModelLazy instances and wire a fetched view model to its lifecycle
 * owner. ViewModelLazy calls observeToastState on its first fetch. For a BaseViewModel, it renders
 * state into an owner that is a StateRenderer and forwards each received side effect to the
 * registered string or int invoker. Fragment.viewModels gets the store, factory and extras from a
 * store owner that is resolved lazily.
 */
package app.base2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import bridge.InvokerRegistry
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

object ViewModelUtils {
    /**
     * Fails with ClassCastException unless the lazy's value is a ViewModelStoreOwner; reading
     * value also triggers a ViewModelLazy's first fetch.
     */
    fun unwrapViewModel(lazy: Lazy<*>): ViewModelStoreOwner {
        return lazy.value as ViewModelStoreOwner
    }

    fun observeToastState(viewModel: ViewModel, owner: LifecycleOwner) {
        if(viewModel is BaseViewModel<*, *>){
            if(owner is StateRenderer){
                // State observation runs in the view model's scope, so it lasts as long as the
                // view model, not as long as the owner.
                viewModel.viewModelScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    ObserveStateJob(viewModel as BaseViewModel<ViewEvent, BaseViewState>, owner::refreshUI, owner, TAG).run()
                }
            }
            // Launched in the owner's lifecycle scope, so receiving stops when the owner is
            // destroyed; each side effect received here is expected to be a ToastState.
            owner.lifecycle.coroutineScope.launch {
                while (isActive){
                    (viewModel.sideEffects.receive() as ToastState).apply {
                        // Non-blank text takes priority over stringId; if neither is set, nothing
                        // is invoked.
                        if(!toast.isNullOrBlank()){
                            InvokerRegistry.stringInvoker?.invoke(toast)
                        } else if (stringId != null){
                            InvokerRegistry.intInvoker?.invoke(stringId)
                        }
                    }
                }
            }
        }
    }

    fun <VM : ViewModel> viewModelLazy(
        ownerProducer: () -> LifecycleOwner,
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)
    ): ViewModelLazy<VM> {
        return ViewModelLazy(ownerProducer, viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    // Fragment-scoped view model (or scoped to the owner given), observed like ViewModelLazy does
    inline fun <reified VM : ViewModel> Fragment.viewModels(
        noinline ownerProducer: () -> ViewModelStoreOwner = { this }
    ): ViewModelLazy<VM> {
        // NONE mode resolves the owner once, on first use, with no locking.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        return ViewModelLazy(
            { this },
            VM::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }
}

// Simple name of this file's class, used as the state observer's tag
private val TAG: String?
    get() = object {}.javaClass.enclosingClass.kotlin.simpleName
