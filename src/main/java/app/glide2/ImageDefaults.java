/*
 * Shared Compose image defaults: Fit content scaling and center alignment, exposed as static
 * fields.
 */
package app.glide2;

public final class ImageDefaults {
    public static final androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getFit();
    public static final androidx.compose.ui.Alignment defaultFilter = androidx.compose.ui.Alignment.Companion.getCenter();
}
