package app.blur;

import app.lifecycle.CloseListener;
import app.lifecycle.CloseSource;

public final class DismissCallback implements CloseListener {

    public final CarouselState state;

    public DismissCallback(CloseSource owner, CarouselState state) {
        this.state = state;
    }

    @Override
    public void onClose() {
        this.state.isFlinging.setValue(Boolean.FALSE);
    }
}
