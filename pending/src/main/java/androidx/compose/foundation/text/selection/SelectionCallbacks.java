/*
 * Contract for a selection gesture: start and update take a position and a SelectionComputer and
 * return a boolean, and cancel ends the gesture.
 */
package androidx.compose.foundation.text.selection;

public interface SelectionCallbacks
{
    void cancel();
    
    boolean startSelection(final long position, final SelectionComputer computer);
    
    boolean updateSelection(final long position, final SelectionComputer computer);
}
