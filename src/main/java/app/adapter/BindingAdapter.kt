/*
 * Base adapter whose subclasses only build a ViewBinding and fill it. The final onCreateViewHolder
 * wraps createBinding's result in a BindingHolder, and the final inherited bindItem unwraps it for
 * the typed bindItem.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 通过 Binding 创建 ViewHolder 的 Adapter 基类
 */
abstract class BindingAdapter<Binding : ViewBinding, Model> :
    com.dalrarel.basic.ui.adapter.ItemListAdapter<RecyclerView.ViewHolder, Model>() {
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = createBinding(parent, viewType)
        return BindingHolder(binding)
    }

    abstract fun bindItem(binding: Binding, position: Int, item: Model)

    /**
     * The cast can't be checked at run time because Binding is erased. It holds because the final
     * onCreateViewHolder only ever returns BindingHolder instances built by createBinding.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: Model) =
        bindItem((viewHolder as BindingHolder<Binding>).binding, position, item)

    abstract fun createBinding(parent: ViewGroup, viewType: Int): Binding

    /**
     * RecyclerView.ViewHolder 的实现类，持有 Binding
     */
    class BindingHolder<Binding : ViewBinding>(val binding: Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Equality and hashCode both delegate to the held binding, so they stay consistent with
         * each other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BindingHolder<*>) return false
            if (binding != other.binding) return false
            return true
        }

        override fun hashCode(): Int {
            return binding.hashCode()
        }

        override fun toString(): String {
            return "BindingHolder(binding=$binding)"
        }
    }

}
