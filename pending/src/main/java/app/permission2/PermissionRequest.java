package app.permission2;

import androidx.fragment.app.FragmentActivity;

import g20.l_2;
import g20.p_2;

import java.util.List;

import t10.n_2;

/**
 * Request states of a permission request.
 */
public abstract class PermissionRequest implements PermissionResult {

    /**
     * Represents a pending request.
     *
     * [labelProvider] Maps a permission item to a string.
     * [message] An optional message, left null.
     */
    public static final class Pending extends PermissionRequest {
        /**
         * Always null; no constructor assigns it.
         */
        public final String message = null;
        public final l_2<Permissions.PermissionItem, String> labelProvider;

        public Pending() {
            // Delegates to the one-argument constructor, whose argument is ignored.
            this(null);
        }

        public Pending(Object unused) {
            // Every Pending gets NullPermissionItemMapper as its label provider, whatever was
            // passed.
            this.labelProvider = NullPermissionItemMapper.INSTANCE;
        }

    }

    /**
     * Represents a rationale for requesting a permission.
     *
     * [callback] A lambda which is invoked with the activity and the list of permission items as
     * arguments.
     */
    public static final class Rationale extends PermissionRequest {
        public final p_2<FragmentActivity, List<Permissions.PermissionItem>, n_2> callback;

        public Rationale(p_2<? super FragmentActivity, ? super List<Permissions.PermissionItem>, n_2> callback) {
            // A callback that accepts supertypes of these arguments also accepts these exact
            // types, so narrowing the stored type through the raw cast holds.
            this.callback = (p_2<FragmentActivity, List<Permissions.PermissionItem>, n_2>) (p_2) callback;
        }
    }

}
