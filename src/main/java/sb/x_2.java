package sb;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/** The owner behind a by-viewModels lazy (as fragment-ktx reads it). */
public final class x_2 {
    private x_2() {
    }

    public static ViewModelStoreOwner a(Lazy<?> owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }
}
