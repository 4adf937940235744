package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The app's version facts, under the scrambled name of the merged helper that held them (only the
 * members their readers use): d = version name, c = version code, u(context) reads both from the
 * package manager; f = the route to open once the user reaches home (LoginManager sets it,
 * MainActivity takes it).
 */
public final class n1_2 {
    public static String d = "";
    public static long c;
    public static String f;
    /** The device's aid once ActivationDataReader.getAid has made it. */
    public static String e = "";

    public static void u(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            d = info.versionName == null ? "" : info.versionName;
            c = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
