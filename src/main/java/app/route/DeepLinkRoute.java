package app.route;


import gift.BaseDialogFragment;

public final class DeepLinkRoute {

    public final androidx.fragment.app.DialogFragment target;

    public final String[] keys;

    public DeepLinkRoute(
            BaseDialogFragment target
    ) {
        // With only a target, keys becomes an empty array, never null.
        this(target, new String[0]);
    }

    public DeepLinkRoute(
            BaseDialogFragment target,
            String[] keys
    ) {
        this.target = target;
        this.keys = keys;
    }
}
