/*
 * A profile state that holds the chosen orientation, passed in once and never reassigned.
 */
package app.datepicker;

import com.live.darling.data.model.user.SexualOrientation;

public final class OrientationSelected extends ProfileState.DefaultProfileState {
	public final SexualOrientation orientation;

	public OrientationSelected(SexualOrientation orientation) {
		this.orientation = orientation;
	}
}
