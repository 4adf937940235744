/*
 * Feature-service event for joining a room, holding a name, an enabled flag and a boxed roomId
 * that may be null.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class RoomJoinEvent extends BaseFeatureService {

    public final boolean enabled;
    public final String name;
    public final Long roomId;

    public RoomJoinEvent(String name, Long roomId, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        this.roomId = roomId;
    }
}
