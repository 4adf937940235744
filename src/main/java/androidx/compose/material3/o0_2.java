package androidx.compose.material3;

import android.content.Context;
import android.widget.Toast;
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

    /** Shows a short toast with the text. */
    public static void k3(String text) {
        Toast.makeText(i, text, Toast.LENGTH_SHORT).show();
    }

    public static void v(boolean invalid, String message) {
        if (invalid) {
            throw new IllegalArgumentException(message);
        }
    }
}
