/*
 * Abstract UiEvent branch with no members, extended by CloseEvent.
 */
package app.ui4;

public abstract class NavigationEvent extends UiEvent {
}
