/*
 * MusicSourceIntent singleton exposed as INSTANCE, with no fields.
 */
package app.live.room;

public final class ResetEvent extends MusicSourceIntent {

    public static final ResetEvent INSTANCE;

    static {
        INSTANCE = new ResetEvent();
    }

    public ResetEvent() {
        super();
    }
}
