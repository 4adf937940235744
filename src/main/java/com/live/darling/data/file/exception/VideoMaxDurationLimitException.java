/*
 * Checked exception for a video longer than an allowed maximum, with both values in milliseconds.
 */
package com.live.darling.data.file.exception;

public final class VideoMaxDurationLimitException extends Exception {
    private final long maxMs;

    private final long durationMs;
    private final String message;

    public VideoMaxDurationLimitException(long limitMs, long durationMs) {
        this.maxMs = limitMs;
        this.durationMs = durationMs;
        // The text is built once here and getMessage is overridden to return it, since super()
        // receives no message. For (60000, 75000) it reads "Video duration should be less than
        // 60000ms, this video is 75000ms".
        this.message = "Video duration should be less than " +
                limitMs + "ms, this video is " +
                durationMs + "ms";
    }

    public final long getMaxMs() {
        return this.maxMs;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
