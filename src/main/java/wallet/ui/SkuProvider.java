package wallet.ui;

/**
 * SKU click listener that also exposes the dismiss action that goes with it.
 */
public interface SkuProvider extends SkuClickListener {
    /**
     * Returns the dismiss action that goes with this SKU listener.
     */
    kotlin.jvm.functions.Function0<kotlin.Unit> getSkuAction();
}
