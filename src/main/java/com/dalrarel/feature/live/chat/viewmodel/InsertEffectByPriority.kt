package com.dalrarel.feature.live.chat.viewmodel

import app.marquee.AnimationConfig
import app.misc2.BoundedList
import app.marquee.TaggedMarqueeAnimation

private fun priorityOf(config: AnimationConfig): Int = if ((config as? TaggedMarqueeAnimation)?.isSelf == true) 1 else 0

/**
 * Effects that concern the current user (TaggedMarqueeAnimation.isSelf) go before the others;
 * among equals the order of arrival is kept.
 */
internal val insertEffectByPriority: (AnimationConfig, BoundedList<AnimationConfig>) -> Unit = { config,list ->
    var inserted = false
    // insert before the first effect of lower priority than the new one
    for (i in 0 until list.size) {
        val child = list[i]
        if (priorityOf(child) < priorityOf(config)) {
            list.add(i, config)
            inserted = true
            break
        }
    }
    if (!inserted) {
        list.add(config)
    }
}
