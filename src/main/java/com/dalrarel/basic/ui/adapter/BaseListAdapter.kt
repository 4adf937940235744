/*
 * Drives a RecyclerView from a nullable list of items using data binding. onCreateViewHolder
 * inflates the layout a subclass picks for each view type and tags the row root with a lifecycle
 * owner. onBindViewHolder hands the item to the subclass's bindData, attaches the adapter's owner
 * and then flushes the bindings. updateItems swaps in a copy of the new list and chooses a change
 * notification, and when a holder is recycled any Glide request on an NImageView in its tree is
 * cleared. The RecyclerView hooks are final, so subclasses only supply layout ids and variable
 * assignment.
 */
package com.dalrarel.basic.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrarel.basic.ui.image.NImageView
import com.live.darling.R
import java.util.ArrayDeque

/**
 * 通用列表适配器，基于 DataBinding，并为绑定设置 LifecycleOwner
 */
abstract class BaseListAdapter<T>(
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder. Assigning it directly sends no notification, so
     * changes should go through updateItems.
     */
    var items: List<T>? = null

    /** 视图类型到 layoutId 的映射，由子类实现 */
    abstract fun getLayoutId(viewType: Int): Int

    /** 绑定 ViewDataBinding，由子类完成变量赋值 */
    abstract fun bindData(viewType: Int, item: T?, binding: ViewDataBinding)

    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding ?: return
        val dataList = items ?: return
        // A null binding, a null list or an out-of-range position leaves the holder untouched
        // instead of throwing.
        val item = dataList.getOrNull(position) ?: return
        bindData(getItemViewType(position), item, binding)
        val currentOwner = binding.lifecycleOwner
        // The owner is assigned only when it differs, so rebinding a recycled holder does not
        // reset it every time.
        if (currentOwner == null || currentOwner != lifecycleOwner) {
            binding.lifecycleOwner = lifecycleOwner
        }
        // Applies the variables set in bindData right away, so the row is measured with its bound
        // content rather than on the next frame.
        binding.executePendingBindings()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType),
            parent,
            false,
            null
        )
        // Falls back to the parent's view-tree owner when the adapter was built without one, and
        // stores it on the row root under view_tree_lifecycle_owner.
        val ownerForBinding = lifecycleOwner ?: parent.findViewTreeLifecycleOwner()
        if (ownerForBinding != null) {
            val root = binding.root
            val currentOwner = root.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            if (currentOwner == null || currentOwner != ownerForBinding) {
                root.setTag(R.id.view_tree_lifecycle_owner, ownerForBinding)
            }
        }
        return BindingViewHolder(binding)
    }

    final override fun getItemCount(): Int = items?.size ?: 0

    final override fun getItemId(position: Int): Long {
        // With stable ids the id is just the position, so ids follow slots rather than items.
        return if (hasStableIds()) position.toLong() else super.getItemId(position)
    }

    /**
     * 更新数据并触发对应的刷新动画
     */
    fun updateItems(list: List<T>?) {
        val oldList = items
        // Stores a copy, so later edits to the caller's list cannot reach the adapter without a
        // notification.
        items = list?.let { ArrayList(it) }
        if (oldList == null && list == null) {
            return
        }
        when {
            oldList != null && oldList.isNotEmpty() && list == null -> {
                notifyItemRangeRemoved(0, oldList.size)
            }
            oldList == null && list != null && list.isNotEmpty() -> {
                notifyItemRangeInserted(0, list.size)
            }
            else -> {
                notifyDataSetChanged()
            }
        }
    }

    final override fun onViewRecycled(holder: BindingViewHolder) {
        val root = holder.itemView
        if (root !is ViewGroup) {
            return
        }
        val imageViews = mutableListOf<NImageView>()
        // Breadth-first walk over the row: the head is peeked, its children are queued and then it
        // is removed, which collects every NImageView at any depth.
        val deque = ArrayDeque<View>().apply { addLast(root) }
        while (deque.isNotEmpty()) {
            val node = deque.first()
            if (node is ViewGroup) {
                for (i in 0 until node.childCount) {
                    deque.addLast(node.getChildAt(i))
                }
            }
            if (node is NImageView) {
                imageViews.add(node)
            }
            deque.pollFirst()
        }
        for (imageView in imageViews) {
            val imageLoader = imageView.imageLoader
            val viewImpl = imageLoader.imageView
            // Glide.with rejects a destroyed activity context, so clearing is only attempted while
            // the loader reports the view's context alive.
            if (imageLoader.isContextAlive(viewImpl.context)) {
                Glide.with(viewImpl).clear(viewImpl)
            }
        }
    }

}
