/*
 * Holds a Compose-observable list of pending page types, together with two callbacks that each
 * take this state and a page type.
 */
package app.ui5;

import com.live.darling.login.phone.NextPageType;

public final class NextPageState {

	public final androidx.compose.runtime.snapshots.SnapshotStateList<NextPageType> nextPageFlow;
	public final kotlin.jvm.functions.Function2<NextPageState, NextPageType, kotlin.Unit> navigateCallback;
	public final kotlin.jvm.functions.Function2<NextPageState, NextPageType, kotlin.Unit> fallbackCallback;

	public NextPageState(kotlin.jvm.functions.Function2<NextPageState, NextPageType, kotlin.Unit> navigateCallback, kotlin.jvm.functions.Function2<NextPageState, NextPageType, kotlin.Unit> fallbackCallback) {
		this.navigateCallback = navigateCallback;
		this.fallbackCallback = fallbackCallback;
		// The list starts empty, and Compose readers of it are updated when entries change.
		this.nextPageFlow = new androidx.compose.runtime.snapshots.SnapshotStateList<NextPageType>();
	}
}
