/*
 * On dispose, walks the shared list in ListenerRegistry and passes this object's message to each
 * listener's onAppear.
 */
package app.blur;

import java.util.ArrayList;

import androidx.compose.runtime.DisposableEffectResult;

public final class CallbackDisposable implements DisposableEffectResult {

    public final FormattedMessage message;

    public CallbackDisposable(FormattedMessage message) {
        this.message = message;
    }

    @Override
    public void dispose() {
        ArrayList listener = ListenerRegistry.listeners;
        int i = 0;
        // The size is read once before the loop, so listeners added during the loop are not
        // visited.
        for (int l = listener.size(); i < l; i++) {
            MessageListener listener1 = (MessageListener) listener.get(i);
            listener1.onAppear(message);
        }
    }
}
