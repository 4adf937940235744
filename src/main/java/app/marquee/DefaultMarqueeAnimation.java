package app.marquee;

import com.dalrarel.basic.ui.views.AnimType;

import app.anim.preload.Keyed;

public final class DefaultMarqueeAnimation extends AnimationConfig {

    // defaultsMask bit 0x20 selects the default (empty) config url
    public DefaultMarqueeAnimation(AnimType type, boolean enabled, String timelineJson, String configUrl, Keyed[] resources, int defaultsMask) {
        // A mask of 0x21 gives an empty url, while 0x01 keeps configUrl.
        super(type, enabled, false, timelineJson, (defaultsMask & 32) != 0 ? "" : configUrl, 0, resources);
    }
}
