package app.avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * onPrimaryClick returns an action object; the other three return no-argument callbacks.
 */
public interface ActionCallbacks {

    Function0<Unit> getTabDestination();

    MePageFragment.Actions.PrimaryAction onPrimaryClick();

    Function0<Unit> onSecondaryClick();

    Function0<Unit> onTertiaryClick();

}
