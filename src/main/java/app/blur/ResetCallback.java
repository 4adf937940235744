/*
 * On effect disposal, sets the given mutable state to false; the scope argument is not kept.
 */
package app.blur;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class ResetCallback implements DisposableEffectResult {

    public final MutableState state;

    public ResetCallback(DisposableEffectScope owner, MutableState state) {
        this.state = state;
    }

    @Override
    public void dispose() {
        state.setValue(false);
    }
}
