/*
 * UiEvent subclass that adds no fields or behaviour of its own.
 */
package app.login.ui;

public final class Idle extends UiEvent {
}
