package app.permission2;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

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
        public final Function1<Permissions.PermissionItem, String> labelProvider;

        public Pending() {
            // Delegates to the one-argument constructor, whose argument is ignored.
            this(null);
        }

        public Pending(Object unused) {
            // Every Pending gets NullPermissionItemMapper as its label provider, whatever was
            // passed.
            this.labelProvider = (Function1) NullPermissionItemMapper.INSTANCE;
        }

    }

    /**
     * Represents a rationale for requesting a permission.
     *
     * [callback] A lambda which is invoked with the activity and the list of permission items as
     * arguments.
     */
    public static final class Rationale extends PermissionRequest {
        public final Function2<FragmentActivity, List<Permissions.PermissionItem>, Unit> callback;

        public Rationale(Function2<? super FragmentActivity, ? super List<Permissions.PermissionItem>, Unit> callback) {
            // A callback that accepts supertypes of these arguments also accepts these exact
            // types, so narrowing the stored type through the raw cast holds.
            this.callback = (Function2<FragmentActivity, List<Permissions.PermissionItem>, Unit>) (Function2) callback;
        }
    }

}
