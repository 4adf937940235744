package app.glide2;

/**
 * Shared defaults for content scaling and filtering.
 */
public final class ImageDefaults {
    public static final androidx.compose.ui.layout.i_2.a_2.e contentScale = androidx.compose.ui.layout.i_2.a_2.b;
    public static final j1.d_2 defaultFilter = j1.b_2.a_2.e;
}
