/*
 * UiEvent that carries one SexualOrientation value, stored in gender at construction.
 */
package app.login.ui;

import com.live.darling.data.model.user.SexualOrientation;

public final class GenderSelected extends UiEvent {
    public final SexualOrientation gender;

    public GenderSelected(SexualOrientation gender) {
        this.gender = gender;
    }
}
