/*
 * Keeps a single hex header signature, built through EventSink.wrapString when the class first
 * loads.
 */
package app.filecheck;

import app.common.IndexedStrings;

import keyevent.EventSink;

public final class RiffSignature {

    public static final IndexedStrings signature;

    static {
        signature = EventSink.wrapString("5249");
    }
}
