/*
 * Data-free UiEvent, shared through the static INSTANCE field.
 */
package app.login.ui;

public final class RetryPage extends UiEvent {
    public static final RetryPage INSTANCE = new RetryPage();
}
