/*
 * Runs one deferred job chosen by kind on its target. Kind 1 calls e(null) on a DRM session. Kind
 * 0 takes a Context and, on API 33 and up, syncs per-app locales once: while a marker component is
 * not enabled, stored locale tags are pushed to the locale service if the framework reports none,
 * then the component is enabled. Kind 0 always ends by setting AnimRenderer.localesSynced.
 */
package app.dispatch2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.ui.text.input.z0_2;
import androidx.media3.exoplayer.drm.DefaultDrmSession;

import app.sdk.AppLocales;
import app.sdk.FrameworkLocales;
import app.sdk.VersionUtil;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                DefaultDrmSession session = (DefaultDrmSession) this.target;
                session.e(null);
                return;
            }
            if (kind == 2) {
                z0_2.g(this.target);
                throw null;
            }
            throw null;
        }
        Context context = (Context) this.target;
        if (Build.VERSION.SDK_INT >= 33) {
            ComponentName componentName = new ComponentName(context,
                    "androidx.appcompat.app.AppLocalesMetadataHolderService");
            PackageManager pm = context.getPackageManager();
            // A value of 1 means enabled; after the enable call below, later runs skip this whole
            // block.
            if (pm.getComponentEnabledSetting(componentName) != 1) {
                AppLocales locales;
                if (VersionUtil.isAtLeastTiramisu()) {
                    Object locManager = AnimRenderer.getLocaleService();
                    if (locManager != null) {
                        android.os.LocaleList ll = AnimRenderer.LocaleServiceCalls.getLocales(locManager);
                        locales = new AppLocales(new FrameworkLocales(ll));
                    } else {
                        locales = AppLocales.EMPTY;
                    }
                } else {
                    locales = AnimRenderer.requestedLocales;
                    if (locales == null) {
                        locales = AppLocales.EMPTY;
                    }
                }
                // Stored tags are copied only when no app locales are set, so an existing choice
                // is kept.
                if (locales.delegate.isEmpty()) {
                    String ref = RequestContext2.readLocales(context);
                    Object locManager = context.getSystemService("locale");
                    if (locManager != null) {
                        AnimRenderer.LocaleServiceCalls.setLocales(locManager, AnimRenderer.LocaleTags.fromTags(ref));
                    }
                }
                // Flags value 1 keeps the app process from being killed by this change.
                pm.setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Reached for kind 0 on every API level, even when no sync ran.
        AnimRenderer.localesSynced = true;
    }
}
