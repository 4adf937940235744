package app.blur;

import app.compose.util.Disposable;

public final class AttachDisposable implements Disposable {

    public final CarouselState state;
    public final AttachListener listener;

    public AttachDisposable(CarouselState state, AttachListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        CarouselState carousel = this.state;
        carousel.view.removeOnAttachStateChangeListener(this.listener);
        carousel.isDragging.setValue(Boolean.FALSE);
    }
}
