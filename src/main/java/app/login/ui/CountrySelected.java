/*
 * UiEvent that carries one Country value, set once in the constructor.
 */
package app.login.ui;

import com.live.darling.data.model.common.Country;

public final class CountrySelected extends UiEvent {
    public final Country country;

    public CountrySelected(Country country) {
        this.country = country;
    }
}
