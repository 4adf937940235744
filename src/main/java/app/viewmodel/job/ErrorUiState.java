/*
 * Fieldless UiState, used through its one shared INSTANCE.
 */
package app.viewmodel.job;

public final class ErrorUiState extends UiState {
    public static final ErrorUiState INSTANCE = new ErrorUiState();
}
