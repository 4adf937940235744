package animation.core;

import android.os.Parcel;

import java.util.Iterator;
import java.util.Map;

/** Small helpers the models and download logs share: a parcelled map's header, a labelled long. */
public final class StringBuilderLongs {

    private StringBuilderLongs() {
    }

    // Writes the map's entry count, then hands back its entries for the caller to write.
    public static Iterator writeSizeAndEntries(Map map, Parcel parcel) {
        parcel.writeInt(map.size());
        return map.entrySet().iterator();
    }

    // Appends label, value and suffix, in that order.
    public static StringBuilder appendValue(StringBuilder builder, String label, long value, String suffix) {
        return builder.append(label).append(value).append(suffix);
    }
}
