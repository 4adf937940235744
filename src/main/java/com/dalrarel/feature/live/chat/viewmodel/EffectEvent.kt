/*
 * States telling the view which effect to play, each wrapping its config: a tagged marquee
 * animation or a fixed marquee animation.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.BaseViewState
import app.marquee.FixedMarqueeAnimation
import app.marquee.TaggedMarqueeAnimation

sealed class EffectEvent : BaseViewState() {
    data class ShowAnim(
        val config: TaggedMarqueeAnimation
    ) : EffectEvent()

    data class PlayAttackerEffect(
        val animConfig:FixedMarqueeAnimation
    ) : EffectEvent()
}
