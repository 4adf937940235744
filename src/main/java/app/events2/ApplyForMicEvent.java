/*
 * Immutable event carrying a user count. Equality, hash and text all depend on that count alone,
 * so two events with the same count are equal.
 */
package app.events2;

public final class ApplyForMicEvent {
    public final long userCount;

    public ApplyForMicEvent(long userCount) {
        this.userCount = userCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApplyForMicEvent)) return false;
        ApplyForMicEvent that = (ApplyForMicEvent) o;
        return userCount == that.userCount;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds both halves of the long count into one int.
        return Long.hashCode(userCount);
    }

    @Override
    public final String toString() {
        return "ApplyForMicEvent(userCount=" + userCount + ")";
    }
}
