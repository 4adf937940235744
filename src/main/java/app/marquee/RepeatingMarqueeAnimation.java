/*
 * AnimationConfig preset that passes true as the third flag, an empty config url and 0 where
 * TaggedMarqueeAnimation passes repeatLimit.
 */
package app.marquee;

import com.dalrarel.basic.ui.views.AnimType;

import app.anim.preload.Keyed;

public final class RepeatingMarqueeAnimation extends AnimationConfig {

    public RepeatingMarqueeAnimation(AnimType type, boolean enabled, String timelineJson, Keyed[] resources) {
        super(type, enabled, true, timelineJson, "", 0, resources);
    }
}
