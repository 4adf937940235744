/*
 * ErrorState subtype that carries one name string.
 */
package app.live.room;

public final class NameEvent extends ErrorState {

    public final String name;

    public NameEvent(String name) {
        this.name = name;
    }
}
