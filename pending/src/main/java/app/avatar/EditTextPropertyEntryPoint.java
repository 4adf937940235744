package app.avatar;

import com.dalrarel.live.app.ui.me.EditTextPropertyActivity;

/**
 * Each getter returns an action type nested in EditTextPropertyActivity.Actions.
 */
public interface EditTextPropertyEntryPoint {

    EditTextPropertyActivity.Actions.CancelAction getTitleEditor();

    EditTextPropertyActivity.Actions.ConfirmAction getLengthEditor();

    EditTextPropertyActivity.Actions.TextChangeCallback getContentEditor();

}
