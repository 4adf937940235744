/*
 * Immutable event holding a timestamp and an online count; two events are equal only when both
 * fields match.
 */
package app.events2;

public final class OnlineUserNumEvent {
    public final long timestamp;
    public final long count;

    public OnlineUserNumEvent(long timestamp, long count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineUserNumEvent)) return false;
        OnlineUserNumEvent that = (OnlineUserNumEvent) o;
        return timestamp == that.timestamp && count == that.count;
    }

    @Override
    public final int hashCode() {
        // For timestamp 1 and count 5: 31 * 1 + 5 = 36; swapping the values gives 31 * 5 + 1 =
        // 156, so the order of fields matters.
        return 31 * Long.hashCode(timestamp) + Long.hashCode(count);
    }

    @Override
    public final String toString() {
        return "OnlineUserNumEvent(timestamp=" + timestamp
                + ", count=" + count + ")";
    }
}
