/*
 * Pairs a target DialogFragment with an array of key names; the one-argument constructor supplies
 * an empty array, so keys is never null from it.
 */
package app.route;


import gift.BaseDialogFragment;

public final class DeepLinkRoute {

    public final androidx.fragment.app.DialogFragment target;

    public final String[] keys;

    public DeepLinkRoute(
            androidx.fragment.app.DialogFragment target
    ) {
        this(target, new String[0]);
    }

    public DeepLinkRoute(
            androidx.fragment.app.DialogFragment target,
            String[] keys
    ) {
        this.target = target;
        this.keys = keys;
    }
}
