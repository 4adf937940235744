/*
 * Fieldless UiState used through its one shared INSTANCE; it differs from ErrorUiState only by
 * type.
 */
package app.viewmodel.job;

public final class IdleUiState extends UiState {
    public static final IdleUiState INSTANCE = new IdleUiState();
}
