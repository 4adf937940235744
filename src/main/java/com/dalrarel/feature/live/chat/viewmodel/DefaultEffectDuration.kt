/*
 * Gives every effect a fixed 5000 ms duration, ignoring both the config and the queue.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.marquee.AnimationConfig
import app.misc2.BoundedList

internal val defaultEffectDuration: (AnimationConfig, BoundedList<AnimationConfig>) -> Long = {_,_->5000L}
