package app.avatar;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import java.util.List;

/**
 * Every getter returns a snapshot state the me page reads and writes.
 */
public interface ComposeStateHolder {

    MutableState<List<Color>> selectedState();

    MutableState<Long> textState();

    MutableState<String> enabledState();

    MutableState<String> focusState();

}
