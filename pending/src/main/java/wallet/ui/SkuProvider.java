package wallet.ui;

/**
 * SKU click listener that also exposes a {@link DismissAction}.
 */
public interface SkuProvider extends SkuClickListener {
    /**
     * Returns the dismiss action that goes with this SKU listener.
     */
    DismissAction getSkuAction();
}
