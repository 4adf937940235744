/*
 * Abstract ViewEvent parent of the IdleUiState and ErrorUiState singletons.
 */
package app.viewmodel.job;

import app.base2.ViewEvent;

public abstract class UiState extends ViewEvent {
}
