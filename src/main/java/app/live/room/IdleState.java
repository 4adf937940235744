/*
 * Stateless ChannelEvent marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class IdleState extends ChannelEvent {
    public static final IdleState INSTANCE = new IdleState();
}
