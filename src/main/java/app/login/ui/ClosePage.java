/*
 * A UiEvent with no data, reused through the static INSTANCE.
 */
package app.login.ui;

public final class ClosePage extends UiEvent {
    public static final ClosePage INSTANCE = new ClosePage();
}
