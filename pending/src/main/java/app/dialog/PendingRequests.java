/*
 * Shared process-wide map of dialog entry lists, grouped by string key.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendingRequests
{
    public final static HashMap<String, ArrayList<DialogEntry>> pendingByKey = new HashMap<>();
}
