/*
 * Captures a volume value and applies it to whichever WrappedPlayer it is later given.
 */
package app.analytics.prediction;

import util.ValueConsumer;

public final class FloatSetter implements ValueConsumer {
    public final float value;

    public FloatSetter(float f) {
        this.value = f;
    }

    @Override
    public final void accept(Object obj) {
        ((WrappedPlayer) obj).setVolume(this.value);
    }
}
