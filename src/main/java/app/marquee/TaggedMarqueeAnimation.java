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

    /**
     * Whether the effect concerns the current user (sent by, sent to or covering them); set by the
     * gift effect form below.
     */
    public boolean isSelf;

    /**
     * The gift effect form (GiftEffectViewModel, GiftEffectHandler): fit or crop, the effect's url,
     * played once with no keyed resources.
     */
    public TaggedMarqueeAnimation(List<Long> userIds, AnimType type, boolean isFullscreen, String url, boolean isSelf) {
        super(type, isFullscreen, false, url, "", 1, new Keyed[0]);
        this.userIds = userIds;
        this.isSelf = isSelf;
    }

    // Not meant to be used: always throws
    public TaggedMarqueeAnimation() {
        super(null, false, false, null, null, 0, null);
        throw null;
    }
}
