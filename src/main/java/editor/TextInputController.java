package editor;

import android.widget.EditText;

/** A text field with a clear button (ClickListener's default case): the field, and what follows its clearing. */
public abstract class TextInputController {
    public EditText editText;

    public abstract void onTextCleared();
}
