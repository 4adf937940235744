package app.blur;

import app.compose.util.MutableState;
import app.lifecycle.CloseListener;
import app.lifecycle.CloseSource;

public final class ResetCallback implements CloseListener {

    public final MutableState state;

    public ResetCallback(CloseSource owner, MutableState state) {
        this.state = state;
    }

    @Override
    public void onClose() {
        state.setValue(false);
    }
}
