/*
 * Stateless UI state, used through one shared static instance.
 */
package app.ui4;

public final class IdleState extends UiState {
    public static final IdleState instance = new IdleState();
}
