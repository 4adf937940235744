/*
 * Checked exception for a file over a maximum size: the first argument goes into size, the second
 * into max, and only max has a getter. With arguments 12 and 10 the message reads "limit size 12,
 * max support 10".
 */
package com.live.darling.data.file.exception;

public final class FileMaxSizeLimitException extends Exception {
    private final long size;
    private final long max;

    public FileMaxSizeLimitException(long limit, long max) {
        super("limit size " + limit + ", max support " + max);
        this.size = limit;
        this.max = max;
    }

    public final long getMax() {
        return this.max;
    }
}
