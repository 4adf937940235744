package app.avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The editor sheet's three actions: close, confirm, and the text as it changes.
 */
public interface EditTextPropertyEntryPoint {

    Function0<Unit> getTitleEditor();

    Function0<Unit> getLengthEditor();

    Function1<String, Unit> getContentEditor();

}
