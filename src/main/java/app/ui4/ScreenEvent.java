/*
 * Abstract UiEvent branch with no members, extended by ReadyEvent.
 */
package app.ui4;

public abstract class ScreenEvent extends UiEvent {
}
