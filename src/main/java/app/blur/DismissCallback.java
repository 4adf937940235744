/*
 * When the effect is disposed, sets the carousel state's isFlinging flag back to false; the scope
 * argument is accepted but not kept.
 */
package app.blur;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

public final class DismissCallback implements DisposableEffectResult {

    public final CarouselState state;

    public DismissCallback(DisposableEffectScope owner, CarouselState state) {
        this.state = state;
    }

    @Override
    public void dispose() {
        this.state.isFlinging().setValue(Boolean.FALSE);
    }
}
