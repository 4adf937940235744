/*
 * Callback reporting whether new data exists, with entity and message lists.
 */
package app.callback;

import java.util.ArrayList;

/** @noinspection All*/
public interface ResultCallback2 {

	public void onResult(boolean hasNew, ArrayList entities, ArrayList messages);
}
