/*
 * Disposal side of attach tracking: it unregisters the attach listener from the carousel's view
 * and resets the carousel's isDragging flag to false.
 */
package app.blur;

import androidx.compose.runtime.DisposableEffectResult;

public final class AttachDisposable implements DisposableEffectResult {

    public final CarouselState state;
    public final AttachListener listener;

    public AttachDisposable(CarouselState state, AttachListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        CarouselState carousel = this.state;
        carousel.getView().removeOnAttachStateChangeListener(this.listener);
        carousel.isDragging().setValue(Boolean.FALSE);
    }
}
