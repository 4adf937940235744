package app.marquee;

import com.dalrarel.basic.ui.views.AnimType;

import app.anim.preload.Keyed;

import java.util.ArrayList;
import java.util.List;

public final class TaggedMarqueeAnimation extends AnimationConfig {
    /**
     * Holds the caller's list reference, so later changes to that list show here.
     */
    public final List<Long> userIds;

    public TaggedMarqueeAnimation(ArrayList<Long> userIds, AnimType type, boolean enabled, String timelineJson, int repeatLimit, Keyed[] resources) {
        // Always passes false as the third flag and an empty config url.
        super(type, enabled, false, timelineJson, "", repeatLimit, resources);
        this.userIds = userIds;
    }

    // Not meant to be used: always throws
    public TaggedMarqueeAnimation() {
        super(null, false, false, null, null, 0, null);
        throw null;
    }
}
