/*
 * Abstract UiEvent branch with no members; it only groups its subclasses by type.
 */
package app.ui4;

public abstract class MessageEvent extends UiEvent {
}
