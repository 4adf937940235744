/*
 * Stateless ChannelEvent marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class ConnectedState extends ChannelEvent {
    public static final ConnectedState INSTANCE = new ConnectedState();
}
