/*
 * The base view state for profile states; the constructor's int argument is not stored.
 */
package app.datepicker;

import app.base2.BaseViewState;

public abstract class ProfileState extends BaseViewState {

	public ProfileState(int i) {}

	public static class DefaultProfileState extends ProfileState {
		public DefaultProfileState() { super(0); }
	}
}
