package listeners;

/**
 * A listener of HorizontalProgressBar's progress. The bar's setter keeps none, so no member is ever called.
 */
public interface ProgressBarListener {
}
