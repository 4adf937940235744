/*
 * Two stateless screen states, Idle and Loading, each exposed as a shared INSTANCE for callers to
 * reuse.
 */
package app.lorvotra.loader;

import app.base2.ViewEvent;

public abstract class ScreenState extends ViewEvent {

    public static final class Idle extends ScreenState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ScreenState {
        public static final Loading INSTANCE = new Loading();
    }
}
