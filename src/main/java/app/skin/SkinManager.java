/*
 * Sets up skin resources at app start. init records the Application, registers activity lifecycle
 * callbacks and stores the host Resources in AppConfig. It then copies, or reuses, the first .res
 * asset under stringsres in the given directory, builds a separate Resources over that file
 * through addAssetPath, stores it in AppConfig and notifies INSTANCE's observers. Exceptions from
 * init propagate unchecked through sneakyThrow.
 */
package app.skin;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import app.cache.AppConfig;
import app.skincallbacks.LifecycleCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Observable;

/**
 * Extends Observable so other code can subscribe to skin-load notifications on INSTANCE.
 */
public final class SkinManager extends Observable {
    public static String currentSkinPath = "";

    public static final SkinManager INSTANCE = new SkinManager();
    public static int loadState = 0;
    public static Application application = null;
    public static final String TAG = "SkinManager";

    public static void init(SkinManager manager, Application application, File file) {
        try {
            SkinManager.application = application;
            currentSkinPath = "";
            loadState = 0;
            application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
            AppConfig.hostResources = application.getResources();
            PackageManager packageManager = application.getPackageManager();
            int versionCode;
            try {
                // If the lookup fails the version is 0, so the cached file becomes
                // temp_target_0_<name>.
                versionCode = packageManager.getPackageInfo(application.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("", "", e);
                versionCode = 0;
            }
            AssetManager assets = application.getAssets();
            // 将 assets/stringsres 下第一个 .res 文件复制到 file 目录，目标文件已存在时直接使用
            File skinFile = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                // When no name ends in .res, skinFile stays null and init ends without setting
                // skin resources or notifying observers.
                String[] list = assets.list("stringsres");
                for (String name : list) {
                    if (!name.endsWith(".res")) {
                        continue;
                    }
                    // The version code in the name makes a new app version copy a fresh file. For
                    // versionCode 42 and skin.res the target is temp_target_42_skin.res; File
                    // resolves the leading slash as a child of file.
                    File targetFile = new File(file, "/temp_target_" + versionCode + "_" + name);
                    if (targetFile.exists()) {
                        skinFile = targetFile;
                        break;
                    }
                    // The copy is written under a temp_ name and renamed at the end, so a partly
                    // written file never sits under the target name that the exists check above
                    // would accept.
                    File tempFile = new File(file, "/temp_" + versionCode + "_" + name);
                    if (!tempFile.getParentFile().exists()) {
                        tempFile.getParentFile().mkdirs();
                    }
                    outputStream = new FileOutputStream(tempFile);
                    inputStream = assets.open("stringsres/" + name);
                    // The loop copies 5120 bytes at a time until read returns -1 at end of stream.
                    byte[] buffer = new byte[5120];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // The rename result is only logged.
                    boolean renameTo = tempFile.renameTo(targetFile);
                    Log.i("AssetsResources", "Zip file " + targetFile.getName() + " rename status : " + renameTo);
                    // The streams are closed here on success; the finally block closes them again
                    // and also covers a failed copy.
                    inputStream.close();
                    outputStream.close();
                    skinFile = targetFile;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (skinFile != null) {
                String it = skinFile.getAbsolutePath();
                if (!TextUtils.isEmpty(it)) {
                    SkinManager observable = INSTANCE;
                    if (SkinManager.application == null) {
                        throw new Exception("please call SkinManager.init(appContext) first");
                    }
                    if (TextUtils.isEmpty(it)) {
                        AppConfig.skinResources = null;
                        AppConfig.skinPackageMissing = true;
                    } else {
                        try {
                            Resources resources = SkinManager.application.getResources();
                            // AssetManager has no public constructor, so one is created
                            // reflectively and pointed at the skin file. The new Resources reuses
                            // the host display metrics and configuration, so densities and locale
                            // match.
                            AssetManager assetManager = AssetManager.class.newInstance();
                            Method method = assetManager.getClass().getMethod("addAssetPath", String.class);
                            method.invoke(assetManager, it);
                            Resources resources2 = new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                            // Flag 1 is PackageManager.GET_ACTIVITIES. A null result means the
                            // file could not be parsed as a package; skinPackageMissing records
                            // that, while skinResources is still set.
                            PackageInfo packageArchiveInfo = SkinManager.application.getPackageManager().getPackageArchiveInfo(it, 1);
                            String str3 = packageArchiveInfo != null ? packageArchiveInfo.packageName : null;
                            if (TextUtils.isEmpty(str3)) {
                                Log.i(TAG, "loadSkin error ---------------------------------> \nskin packageName is null.Are you sure there is an available skin package APK file\nthe path is ".concat(it));
                            }
                            AppConfig.skinResources = resources2;
                            AppConfig.skinPackageMissing = TextUtils.isEmpty(str3);
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    }
                    // java.util.Observable delivers nothing unless setChanged comes first.
                    // Observers get a null argument and must read AppConfig themselves.
                    observable.setChanged();
                    observable.notifyObservers(null);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unwrapped, checked ones included, although init declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler treats this throw as unchecked while
        // the original exception object propagates.
        throw (T) thrown;
    }
}
