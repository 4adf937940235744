package com.dalrarel.feature.live.chat.viewmodel

import app.marquee.AnimationConfig
import app.misc2.BoundedList

/**
 * Keeps the list ordered by end time, latest first. Ends [9, 5, 2], new end 6 gives [9, 6, 5, 2];
 * equal ends go after existing ones.
 */
internal val insertEffectByPriority: (AnimationConfig, BoundedList<AnimationConfig>) -> Unit = { config,list ->
    var inserted = false
    // insert before the first effect that ends earlier than the new one
    for (i in 0 until list.size) {
        val child = list[i]
        if (child.startTime + child.duration < config.startTime + config.duration) {
            list.add(i, config)
            inserted = true
            break
        }
    }
    if (!inserted) {
        list.add(config)
    }
}
