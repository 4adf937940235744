/*
 * Logs each animation config and turns it into an EffectEvent on the given view model: tagged
 * marquee configs become ShowAnim, and fixed marquee configs get the fixed-animation event.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.logging.AppLogger
import app.marquee.AnimationConfig
import app.marquee.FixedMarqueeAnimation
import app.marquee.TaggedMarqueeAnimation

internal class HandleEffectConfig(
    private val viewModel: GiftEffectViewModel,
): Function1<AnimationConfig, Unit>
{
    override fun invoke(animConfig: AnimationConfig) {
        AppLogger.instance.log("GiftEffectViewModel","handle config: $animConfig")
        // Configs of any other AnimationConfig subtype match no branch and are only logged.
        when (animConfig) {
            is TaggedMarqueeAnimation -> {
                viewModel.emitState(EffectEvent.ShowAnim(animConfig))
            }
            is FixedMarqueeAnimation -> {
                viewModel.emitState((EffectEvent.PlayAttackerEffect(animConfig)))
            }
        }
    }
}
