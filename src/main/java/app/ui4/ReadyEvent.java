/*
 * Stateless screen event, used through one shared static instance.
 */
package app.ui4;

public final class ReadyEvent extends ScreenEvent {
    public static final ReadyEvent instance = new ReadyEvent();
}
