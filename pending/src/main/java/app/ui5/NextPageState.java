package app.ui5;

import com.live.darling.login.phone.NextPageType;

public final class NextPageState {

	public final h1.u_2<NextPageType> nextPageFlow;
	public final g20.p_2<NextPageState, NextPageType, t10.n_2> navigateCallback;
	public final g20.p_2<NextPageState, NextPageType, t10.n_2> fallbackCallback;

	public NextPageState(g20.p_2<NextPageState, NextPageType, t10.n_2> navigateCallback, g20.p_2<NextPageState, NextPageType, t10.n_2> fallbackCallback) {
		this.navigateCallback = navigateCallback;
		this.fallbackCallback = fallbackCallback;
		// Each instance creates its own flow, never shared with another state.
		this.nextPageFlow = new h1.u_2<NextPageType>();
	}
}
