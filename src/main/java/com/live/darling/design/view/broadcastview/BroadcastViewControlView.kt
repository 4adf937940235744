/*
 * Queues broadcast configs and shows them in a vertical stack of BroadcastContainer slots. enqueue
 * places each GiftAnimationItem by priority, or merges it into a queued entry with the same combo
 * key. bindPending hands the head of the queue to the first container whose dismissed flag is
 * false, and bindAttribute marks that container dismissed and fills its inner or outer view
 * according to the config type. rebindMatch lets a new item continue a combo that is already
 * showing instead of being queued. Detaching from the window empties the queue and frees every
 * container.
 */
package com.live.darling.design.view.broadcastview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.broadcast.BroadcastContainer
import app.broadcast.ComboConfig
import app.broadcast.CompleteShowForwarder
import app.broadcast.CompleteShowListener
import app.broadcast.GiftAnimationItem
import app.broadcast.GiftBadgeItem
import app.broadcast.BaseBroadcastConfig
import app.broadcast.GiftPositionAction
import com.live.darling.R
import app.imageloader.option.ImageOptions
import app.misc2.BoundedList

class BroadcastViewControlView constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Display slots: dismissed true means a slot holds a config, and false means bindPending may
     * fill it.
     */
    val attributeConfigs = mutableListOf<BroadcastContainer>()
    /**
     * Pending configs, kept by enqueue in descending priority order with equal priorities in
     * arrival order.
     */
    val requestAttributes = BoundedList<BaseBroadcastConfig>(0)

    init {
        orientation = VERTICAL
    }

    /**
     * 绑定配置到视图
     */
    private fun bindAttribute(itemUserAttribute: BroadcastContainer) {
        // The queue must not be empty here; bindPending checks this before it calls in.
        val itemConfig = requestAttributes.removeFirst()
        itemUserAttribute.currentConfig = itemConfig
        // Marks the slot busy so bindPending skips it and rebindMatch may continue its combo. A
        // config that is neither a GiftBadgeItem nor a GiftAnimationItem is still assigned and
        // marked, but no view is shown for it.
        itemUserAttribute.dismissed = true

        //内部布局
        if (itemConfig is GiftBadgeItem) {
            val forwarder = CompleteShowForwarder(broadcastContainer = itemUserAttribute)
            itemUserAttribute.innerView.show(itemConfig, forwarder)
            // The badge layout is reset rather than filled from the config: avatar and cover get a
            // null url, nick is cleared and money shows 0.
            itemUserAttribute.innerView.binding.run {
                avatar.imageLoader.run {
                    url = null
                    placeholderResId = 2131230992
                    transformation = ImageOptions()
                    load()
                }
                nick.text = null
                cover.imageLoader.run {
                    url = null
                    load()
                }
                money.text = 0.toString()
            }
        } else if (itemConfig is GiftAnimationItem) {
            //外部布局
            val listener = CompleteShowListener(broadcastContainer = itemUserAttribute)
            itemUserAttribute.outerView.show(
                itemConfig,
                GiftPositionAction(itemUserAttribute.outerView, itemConfig, listener)
            )
            itemUserAttribute.outerView.binding.run {
                flag.imageLoader.run {
                    url = itemConfig.thumbUrl
                    placeholderResId = 2131230992
                    transformation = ImageOptions()
                    load()
                }
                money.text = itemConfig.caption
                nick.text = itemConfig.title
                cover.imageLoader.run {
                    url = itemConfig.avatarUrl
                    placeholderResId = R.drawable.ge
                    load()
                }
                count.text = itemConfig.count.toString()
            }
            // The outer view always receives a combo: the item's own, or a ComboConfig of three
            // nulls when the item has none.
            val comboConfig: ComboConfig? = itemConfig.combo
            if (comboConfig != null) {
                itemUserAttribute.outerView.onComboShown(comboConfig)
                return
            }
            val defaultCombo = ComboConfig(null, null, null)
            itemUserAttribute.outerView.onComboShown(defaultCombo)
        }
    }

    fun bindPending() {
        // Fills at most one slot per call. It skips busy slots, binds the first free one if
        // anything is queued, then stops, so showing three queued items takes three calls.
        for (container: BroadcastContainer in attributeConfigs) {
            if (container.dismissed) continue
            if (requestAttributes.isNotEmpty()) {
                //删除队列
                bindAttribute(container)
            }
            break
        }
    }

    /**
     * 当有配置的时候进入入队
     * @param config 配置
     */
    fun enqueue(config: GiftAnimationItem) {
        // A config without a combo key never merges and is always inserted.
        val messageKey = config.combo?.comboKey
        var insertPos: Int? = null
        requestAttributes.forEachIndexed { index: Int, item: BaseBroadcastConfig ->
            val itemKey = item.combo?.comboKey
            // On a key match only the queued item's combo is updated, and the non-local return
            // leaves enqueue without inserting config.
            if (messageKey != null && messageKey == itemKey) {
                //匹配到相同多连击任务进行替换
                item.combo = config.combo
                return
            }
            // Records the first item with strictly lower priority. With queued priorities [5, 3,
            // 3], a new 4 goes to index 1, giving [5, 4, 3, 3]; a new 3 finds no lower item and is
            // appended after the other 3s.
            if (insertPos == null && config.priority > item.priority) {
                insertPos = index
            }
        }
        //添加到集合当中
        if (insertPos != null) {
            requestAttributes.add(insertPos!!, config)
        } else {
            requestAttributes.add(config)
        }
    }

    /**
     * 尝试匹配连击
     * */
    fun rebindMatch(item: GiftAnimationItem): Boolean {
        // Only busy slots are checked, each under its own lock. currentConfig is replaced whenever
        // the keys match, even if onCombo returns false, and the search then moves on to the next
        // slot.
        attributeConfigs.forEach { container: BroadcastContainer ->
            if (container.dismissed)
                synchronized(container) {
                    val comboKey = item.combo?.comboKey
                    val hasSameKey = comboKey != null
                            && comboKey == container.currentConfig?.combo?.comboKey
                    if (hasSameKey) {
                        //尝试匹配到相同礼物
                        val matched = container.outerView.onCombo(item.combo!!)
                        container.currentConfig = item
                        if (matched) {
                            return true
                        }
                    }
                }
        }
        // Reached when no busy slot with the same combo key accepted the item.
        return false
    }
    
    var attached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Under the view's lock the queue is dropped, and each slot is marked free with both of
        // its views hidden, so nothing queued before detaching is shown afterwards.
        synchronized(this) {
            //清空队列
            requestAttributes.clear()
            attributeConfigs.forEach { holder: BroadcastContainer ->
                holder.dismissed = false
                holder.innerView.hide()
                holder.outerView.hide()
            }
        }
    }

    companion object {
        const val INITIAL_CAPACITY = 0
    }
}
