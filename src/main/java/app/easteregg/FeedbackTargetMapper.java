/*
 * Keeps the stub given at construction as its api field and maps the app's feedback types one to
 * one onto the protocol's feedback target types.
 */
package app.easteregg;

import com.dalrarel.biz.proto.FeedbackTargetType;
import com.live.darling.data.model.common.FeedbackType;

import app.proto.LiveStub;
import app.proto.StreamService;

import kotlin.NoWhenBranchMatchedException;

public final class FeedbackTargetMapper {
    public final StreamService api;

    public FeedbackTargetMapper(LiveStub liveStub) {
        this.api = liveStub;
    }

    /**
     * Each of the three known feedback types returns the protocol constant of the same name; a
     * null argument throws NullPointerException from the switch itself.
     */
    public static FeedbackTargetType toTargetType(FeedbackType feedbackType) {
        switch (feedbackType) {
            case FEEDBACK_TARGET_TYPE_USER:
                return FeedbackTargetType.FEEDBACK_TARGET_TYPE_USER;
            case FEEDBACK_TARGET_TYPE_ROOM:
                return FeedbackTargetType.FEEDBACK_TARGET_TYPE_ROOM;
            case FEEDBACK_TARGET_TYPE_NONE:
                return FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE;
            // Any constant beyond these three throws rather than returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
