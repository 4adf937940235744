/*
 * A profile state that holds the chosen coin entry in a public final field.
 */
package app.datepicker;

import com.live.darling.data.model.config.CoinInfo;

public final class CoinSelected extends ProfileState.DefaultProfileState {
	public final CoinInfo coin;

	public CoinSelected(CoinInfo coin) {
		this.coin = coin;
	}
}
