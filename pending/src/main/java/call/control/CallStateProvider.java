/*
 * Exposes MatchManager's shared match state flow as the StateHolder that StateProvider callers
 * read.
 */
package call.control;

import flows.StateHolder;
import providers.StateProvider;

public final class CallStateProvider implements StateProvider {
    @Override
    public final StateHolder getState() {
        return MatchManager.matchStateFlow;
    }
}
