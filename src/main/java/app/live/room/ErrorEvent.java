/*
 * ErrorState subtype that carries no fields or behavior.
 */
package app.live.room;

public final class ErrorEvent extends ErrorState {

    public ErrorEvent() {
        super();
    }
}
