package tools;

import android.content.Context;

import com.didichuxing.doraemonkit.kit.AbstractKit;

/**
 * The app's own DoKit entry, handed to DoKit by App next to PlaceholderKit; it has no name, icon,
 * category or init work of its own.
 */
public final class CustomKit extends AbstractKit {
    @Override
    public int getName() {
        return 0;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public void onAppInit(Context context) {
    }

    @Override
    public int getCategory() {
        return 0;
    }
}
