/*
 * Holds one static, process-wide HashMap from string keys to DialogKV lists.
 */
package gift;

import java.util.ArrayList;
import java.util.HashMap;

public final class PopupCache {
    public static final HashMap<String, ArrayList<DialogKV>> popupsByKey = new HashMap<>();
}
