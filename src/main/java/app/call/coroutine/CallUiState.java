/*
 * Call UI view state base with a nested CallUiIdle variant that holds no data.
 */
package app.call.coroutine;

import app.base2.BaseViewState;

public abstract class CallUiState extends BaseViewState {

    public static final class CallUiIdle extends CallUiState {
    }
}
