/*
 * Persists the last measured inset height, such as the keyboard's, in common device preferences
 * and reads it back.
 */
package app.analytics;

import app.image.glide.InsetHeightListener;
import app.storage.DeviceCommonStore;

public final class KeyboardHeightStore implements InsetHeightListener {
    /**
     * 缓存高度到偏好
     */
    @Override
    public final void onHeightChanged(int n) {
        // The value comes before the key in this editor's putInt.
        DeviceCommonStore.INSTANCE.getSharedEditor().putInt(n, "keyboard_height");
    }

    /**
     * 从偏好获取高度
     */
    @Override
    public final int getHeight() {
        // Returns 0 if no height has been stored yet.
        return DeviceCommonStore.INSTANCE.getReader().getInt("keyboard_height", 0);
    }
}
