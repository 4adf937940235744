/*
 * Turns a ViewBinding factory and a bind callback into a RecyclerView adapter. onCreateViewHolder
 * wraps the binding from createBinding in a BindingHolder, and bindItem unwraps it and passes it
 * with the item to bindModel.
 */
package com.dalrarel.basic.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView 适配器的通用抽象基类，负责管理 [ViewBinding] 的创建与绑定流程。
 * 调用者只需实现 [createBinding] 与 [bindModel] 即可。
 */
abstract class BindingAdapter<Binding : ViewBinding, Model> :
    ItemListAdapter<RecyclerView.ViewHolder, Model>() {

    /**
     * 将指定模型绑定到 [binding]；若 [binding] 为 [ViewDataBinding]，绑定后会执行 [ViewDataBinding.executePendingBindings]。
     */
    abstract fun bindModel(binding: Binding, position: Int, model: Model)

    /**
     * 在给定 [parent] 与 [viewType] 下创建 [ViewBinding] 实例。
     */
    abstract fun createBinding(parent: ViewGroup, viewType: Int): Binding

    /**
     * Keeps the binding, and its itemView is the binding root.
     */
    data class BindingHolder<Binding : ViewBinding>(val binding: Binding) :
        RecyclerView.ViewHolder(binding.root)

    final override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Model) {
        /**
         * This unchecked cast holds because onCreateViewHolder here only creates BindingHolder,
         * and being final it cannot be replaced by a subclass.
         */
        val typedHolder = holder as BindingHolder<Binding>
        bindModel(typedHolder.binding, position, item)
        (typedHolder.binding as? ViewDataBinding)?.executePendingBindings()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = createBinding(parent, viewType)
        return BindingHolder(binding)
    }
}
