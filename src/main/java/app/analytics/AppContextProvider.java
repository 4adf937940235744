/*
 * Supplies the Application context through ApplicationContextHolder by returning the static field
 * i of o0_2. release has no effect.
 */
package app.analytics;

import android.content.Context;

import androidx.compose.material3.o0_2;

import app.symbols.ApplicationContextHolder;

public final class AppContextProvider implements ApplicationContextHolder {
    /**
     * 获取 Application 全局 Context
     */
    @Override
    public final Context getApplicationContext() {
        return o0_2.i;
    }

    @Override
    public final void release() {
    }
}
