/*
 * Events for a friend list screen: a paging load-state change and a refresh completion, each a
 * final subclass with value-style equals, hashCode and toString.
 */
package app.lorvotra.loader;

import app.base2.BaseViewState;
import com.dalrarel.basic.ui.compose.paging.PagingController;

public abstract class FriendListEvent extends BaseViewState {
	
	public static final class FriendLoadState extends FriendListEvent {
		public final PagingController.LoadState state;

		public FriendLoadState(PagingController.LoadState loadState) {
			this.state = loadState;
		}

		@Override
		public final boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (other == null || other.getClass() != getClass()) {
				return false;
			}
			// Compares states by reference, so two events are equal only when they hold the same
			// LoadState object.
			return this.state == ((FriendLoadState) other).state;
		}

		@Override
		public final int hashCode() {
			// Dereferences state, so a FriendLoadState built with null throws NullPointerException
			// here.
			return this.state.hashCode();
		}

		@Override
		public final String toString() {
			return "FriendLoadState(state=" + this.state + ')';
		}
	}

	public static final class RefreshCompleted extends FriendListEvent {
		public final boolean success;

		public RefreshCompleted() {
			// Always true, so every RefreshCompleted equals every other and all of them hash to 1.
			this.success = true;
		}

		@Override
		public final boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (other == null || other.getClass() != getClass()) {
				return false;
			}
			return this.success == ((RefreshCompleted) other).success;
		}

		@Override
		public final int hashCode() {
			return this.success ? 1 : 0;
		}

		@Override
		public final String toString() {
			return "RefreshCompleted(success=" + this.success + ')';
		}
	}
}
