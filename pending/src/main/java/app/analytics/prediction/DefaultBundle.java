/*
 * Produces a Bundle of fixed default values under keys derived from CallTimeSync.toKey indices 0
 * to 5.
 */
package app.analytics.prediction;

import android.os.Bundle;

import util.CallTimeSync;

public final class DefaultBundle implements androidx.media3.common.d_2 {
    public static final String FIELD_EXTRAS = CallTimeSync.toKey(2);
    public static final String FIELD_FLAG = CallTimeSync.toKey(5);
    public static final String FIELD_ID = CallTimeSync.toKey(4);
    public static final String FIELD_TYPE = CallTimeSync.toKey(1);
    public static final String FIELD_TXT = CallTimeSync.toKey(3);
    public static final String FIELD_VAL = CallTimeSync.toKey(0);

    @Override
    public final Bundle f() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_TYPE, 0);
        bundle.putInt(FIELD_EXTRAS, 0);
        bundle.putCharSequence(FIELD_TXT, null);
        bundle.putBundle(FIELD_ID, null);
        bundle.putBoolean(FIELD_FLAG, false);
        return bundle;
    }
}
