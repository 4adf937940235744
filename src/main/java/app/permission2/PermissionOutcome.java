package app.permission2;

/**
 * Represents the outcome of a permission request.
 */
public abstract class PermissionOutcome implements PermissionResult {

    /**
     * Represents a cancelled permission request.
     */
    public static final class Cancelled extends PermissionOutcome {}

}
