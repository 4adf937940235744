/*
 * One static, untyped list of listeners shared by every caller.
 */
package app.blur;

import java.util.ArrayList;

public final class ListenerRegistry {

    public static final ArrayList listeners = new ArrayList();

}
