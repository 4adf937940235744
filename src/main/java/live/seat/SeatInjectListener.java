package live.seat;

/**
 * Type the seat dialog's injection base casts its component to.
 */
public interface SeatInjectListener {
    /**
     * Called once by the fragment when it is first attached.
     */
    void onInject();
}
