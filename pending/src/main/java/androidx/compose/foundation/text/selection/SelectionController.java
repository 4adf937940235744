/*
 * Contract for a selection controller: starting and ending a drag, showing and hiding handles, an
 * active flag, an offset, the handle state and a state holder of SelectionResult values.
 */
package androidx.compose.foundation.text.selection;

public interface SelectionController
{
    void endDrag();
    
    state.StateHolder<SelectionResult> getSelectionFlow();
    
    SelectionHandle getHandleState();
    
    long getOffset();
    
    void hideHandles();
    
    boolean isActive();
    
    void showHandles();
    
    void startDrag();
    
    void update();
}
