package androidx.compose.material3;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** The app's merged helper: the application Context, a view model's scope, dp to px. */
public final class o0_2 {
    /** The application Context; App.onCreate sets it. */
    public static Context i;

    public static CoroutineScope r2(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Converts dp to pixels with the application's display density. */
    public static float j2(Number dp) {
        return dp.floatValue() * i.getResources().getDisplayMetrics().density;
    }

    public static void v(boolean invalid, String message) {
        if (invalid) {
            throw new IllegalArgumentException(message);
        }
    }
}
