/*
 * Stateless ErrorState marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class ResumedState extends ErrorState {
    public static final ResumedState INSTANCE = new ResumedState();
}
