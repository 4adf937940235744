/*
 * List of name/value pairs. findValue scans in insertion order and returns the value of the first
 * pair whose name matches, or null when no name matches.
 */
package analytics;

import java.util.ArrayList;

public final class ParamList extends ArrayList<NameValuePair> {

    public final String findValue(String name) {
        NameValuePair pair = null;
        for (NameValuePair p : this) {
            if (p.name.equals(name)) {
                pair = p;
                break;
            }
        }
        return pair != null ? pair.value : null;
    }

    public ParamList() {
    }

    private static final long serialVersionUID = -6631846409206270206L;
}
