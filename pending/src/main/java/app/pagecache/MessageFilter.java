package app.pagecache;

import app.base2.BaseFragment;
import app.home.events.HomeEvent;

/**
 * Returns true to accept the home event for this handler and fragment.
 */
public interface MessageFilter {
    boolean accept(HomeEvent event, PublishEvent eventHandler, BaseFragment fragment);
}
