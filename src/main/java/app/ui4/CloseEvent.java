/*
 * Stateless navigation event, used through one shared static instance.
 */
package app.ui4;

public final class CloseEvent extends NavigationEvent {
    public static final CloseEvent instance = new CloseEvent();
}
