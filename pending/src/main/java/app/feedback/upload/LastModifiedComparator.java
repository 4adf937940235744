package app.feedback.upload;

import java.io.File;
import java.util.Comparator;

import app.misc.f_2;

/**
 * Orders files by last modification time, newest first.
 */
public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be File instances; anything else throws ClassCastException.
        return f_2.e(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
