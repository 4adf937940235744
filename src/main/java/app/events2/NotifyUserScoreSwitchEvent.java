/*
 * Immutable event pairing a timestamp with an on or off flag; two events are equal when both
 * fields match.
 */
package app.events2;

public final class NotifyUserScoreSwitchEvent {
    public final long timestamp;
    public final boolean switchOn;

    public NotifyUserScoreSwitchEvent(long timestamp, boolean switchOn) {
        this.timestamp = timestamp;
        this.switchOn = switchOn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotifyUserScoreSwitchEvent)) return false;
        NotifyUserScoreSwitchEvent that = (NotifyUserScoreSwitchEvent) o;
        return timestamp == that.timestamp && switchOn == that.switchOn;
    }

    @Override
    public final int hashCode() {
        // For timestamp 2 and switchOn true: 31 * 2 + 1 = 63.
        return 31 * Long.hashCode(timestamp) + (switchOn ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The flag prints under the label switch, not switchOn.
        return "NotifyUserScoreSwitchEvent(timestamp=" + timestamp + ", switch=" + switchOn + ")";
    }
}
