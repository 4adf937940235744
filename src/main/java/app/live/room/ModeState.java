/*
 * Abstract BaseViewState base with no members, extended by the mode states.
 */
package app.live.room;

import app.base2.BaseViewState;

public abstract class ModeState extends BaseViewState {
}
