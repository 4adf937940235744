/*
 * An AbstractKit subclass that returns 0 for its name, icon and category and does nothing when the
 * app initializes.
 */
package kit;

import android.content.Context;

import com.didichuxing.doraemonkit.kit.AbstractKit;

public final class PlaceholderKit extends AbstractKit {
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
