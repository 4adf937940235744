// Stands in for databinding-ktx's ViewDataBindingKtx (not among the project's libraries): the
// listener a binding registers on a StateFlow field (PublicMsgBinding's message.sendingState).
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.ReferenceQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    /** While the binding has a lifecycle owner, each value the flow emits marks its field changed. */
    @JvmStatic
    fun updateStateFlowRegistration(binding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean {
        binding.mInStateFlowRegisterObserver = true
        try {
            return binding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER)
        } finally {
            binding.mInStateFlowRegisterObserver = false
        }
    }

    private val CREATE_STATE_FLOW_LISTENER = CreateWeakListener { binding, localFieldId, queue ->
        StateFlowListener(binding, localFieldId, queue).listener
    }

    private class StateFlowListener(binding: ViewDataBinding, localFieldId: Int, queue: ReferenceQueue<ViewDataBinding>) :
        ObservableReference<Flow<Any?>> {
        private val listener = WeakListener(binding, localFieldId, this, queue)
        private var owner: LifecycleOwner? = null
        private var job: Job? = null

        override fun getListener(): WeakListener<Flow<Any?>> = listener

        override fun addListener(target: Flow<Any?>?) {
            val owner = owner ?: return
            if (target != null) start(owner, target)
        }

        override fun removeListener(target: Flow<Any?>?) {
            job?.cancel()
            job = null
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (owner === lifecycleOwner) return
            job?.cancel()
            owner = lifecycleOwner
            val target = listener.target
            if (lifecycleOwner != null && target != null) start(lifecycleOwner, target)
        }

        private fun start(owner: LifecycleOwner, flow: Flow<Any?>) {
            job?.cancel()
            job = owner.lifecycleScope.launch {
                flow.collect { listener.binder?.handleFieldChange(listener.mLocalFieldId, listener.target, 0) }
            }
        }
    }
}
