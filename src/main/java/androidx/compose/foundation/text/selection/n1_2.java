package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import app.misc.CryptoReportUtils;
import java.util.HashMap;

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
    public static String aid = "";

    public static void u(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            d = info.versionName == null ? "" : info.versionName;
            c = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The activation requests' track events (ActivationController). Their names are not in the
    // tree: each is named after the request events of the same controller ("invoke_..._request").

    /** An install request's progress: the request count, its status ("start", "suc", ...) and entry. */
    public static void reportInstallTrack(int count, String status, String step) {
        HashMap<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(count));
        params.put("status", status);
        params.put("step", step);
        CryptoReportUtils.reportEventWithParams("invoke_install_track", params);
    }

    /** The did request failed at the stage ("run_catching", "parse_result"). */
    public static void reportDidFail(String stage) {
        fail("invoke_get_did_fail", stage);
    }

    /** The install request failed at the stage. */
    public static void reportInstallFail(String stage) {
        fail("invoke_install_fail", stage);
    }

    /** The sign-in request failed at the stage. */
    public static void reportSignInFail(String stage) {
        fail("invoke_sign_in_fail", stage);
    }

    private static void fail(String event, String stage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stage", stage);
        CryptoReportUtils.reportEventWithParams(event, params);
    }
}
