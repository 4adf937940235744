/*
 * Receives the advertising ID callback for an ActivationDataReader and stores a usable ID on that
 * reader. It also registers the ID with EntertainSnsActivation under the "gaid" key.
 */
package app.activation2;

import app.advertising.AdvertisingIdThread;

import statusbar2.EntertainSnsActivation;

public final class GaidListener implements AdvertisingIdThread.AdvertisingIdCallback {

    public final ActivationDataReader owner;

    public GaidListener(ActivationDataReader owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onIdReady(String gaid) {
        ActivationDataReader reader = owner;
        // The write is made while holding the reader's monitor, so it cannot interleave with other
        // code synchronized on the same reader.
        synchronized (reader) {
            LoggerHolder.getLogger().d("ActivationDataReader", "setGaid: " + gaid);
            // A null or blank ID is logged but otherwise ignored, so any earlier gaid stays in
            // place.
            if (!(gaid == null || kotlin.text.StringsKt.isBlank(gaid))) {
                reader.gaid = gaid;
                EntertainSnsActivation.INSTANCE.put(gaid, "gaid");
            }
        }
    }
}
