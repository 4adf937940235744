/*
 * ViewEvent base for sharing, with ShareEventDefault as a fieldless nested singleton.
 */
package app.viewmodel.job;

import app.base2.ViewEvent;

public abstract class ShareEvent extends ViewEvent {
    public static final class ShareEventDefault extends ShareEvent {
        public static final ShareEventDefault INSTANCE = new ShareEventDefault();
    }

}
