package app.permission2;

/**
 * Represents the outcomes of a permission request.
 */
public interface PermissionResult {

    /**
     * Represents an undefined result.
     *
     * @property instance Singleton instance of [Undefined]
     */
    final class Undefined implements PermissionResult {
        /**
         * Undefined holds no state, so one shared object serves every use.
         */
        public static final Undefined instance = new Undefined();
    }

}
