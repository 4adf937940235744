package app.base2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import animation.core.SharedUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

fun unwrapViewModel(lazy: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
    return lazy.value
}

fun observeToastState(viewModel: ViewModel, owner: LifecycleOwner) {
    if(viewModel is BaseViewModel<*, *>){
        if(owner is StateRenderer){
            // Runs in viewModelScope, so this job lives as long as the view model, not the owner.
            viewModel.viewModelScope.launch {
                ObserveStateJob(viewModel, owner::refreshUI, owner, TAG)
            }
        }
        // Receives side effects while the owner's lifecycle scope is active; every item must be a
        // ToastState or the cast throws.
        owner.lifecycle.coroutineScope.launch {
            while (isActive){
                (viewModel.sideEffects.receive() as ToastState).apply {
                    // If the dispatcher for the chosen branch is null, the toast is dropped
                    // silently.
                    if(!toast.isNullOrBlank()){
                        SharedUtils.primaryDispatcher?.invoke(toast)
                    } else if (stringId != null){
                        SharedUtils.fallbackDispatcher?.invoke(stringId)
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

// Simple name of this file's class, used as the state observer's tag
private val TAG: String?
    get() = object {}.javaClass.enclosingClass.kotlin.simpleName
