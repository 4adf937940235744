/*
 * Checked exception for a video shorter than an allowed minimum, with both values in milliseconds.
 */
package com.live.darling.data.file.exception;

public final class VideoMinDurationLimitException extends Exception {
    private final long minMs;
    private final long durationMs;
    private final String message;

    public VideoMinDurationLimitException(long limitMs, long durationMs) {
        this.minMs = limitMs;
        this.durationMs = durationMs;
        // The text is built once here and returned by the getMessage override, since super()
        // receives no message. For (3000, 1500) it reads "Video duration must be longer than
        // 3000ms, this video is 1500ms".
        this.message = "Video duration must be longer than " +
                limitMs + "ms, this video is " +
                durationMs + "ms";
    }

    public final long getMinMs() {
        return this.minMs;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
