/*
 * Feature-service event reporting whether a join succeeded, with a message.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class JoinResult extends BaseFeatureService {

    public final boolean joined;
    public final Integer code;
    public final String message;

    public JoinResult(boolean joined, String message) {
        super();
        this.joined = joined;
        this.message = message;
        // This constructor, the only one, always leaves code null.
        this.code = null;
    }
}
