package app.permission2;

/**
 * Represents the [PermissionStatus] of a permission request.
 *
 * It contains implementations for [Granted], [Denied] and when the status is [Unknown].
 */
public abstract class PermissionStatus implements PermissionResult {

    /**
     * Represents the status when it's unknown.
     */
    public static final class Unknown extends PermissionStatus {
    }

    /**
     * Unlike Unknown, Granted and Denied each expose one shared instance, since neither holds any
     * state.
     */
    public static final class Granted extends PermissionStatus {

        public static final Granted instance = new Granted();

    }

    /**
     * Represents a denied permission.
     * @property instance Singleton instance of [Denied]
     */
    public static final class Denied extends PermissionStatus {
        public static final Denied instance = new Denied();
    }
}
