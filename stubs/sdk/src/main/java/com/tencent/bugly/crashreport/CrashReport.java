// Stand-in for the Bugly crash-report SDK's com.tencent.bugly.crashreport.CrashReport (no served
// package): it keeps what it is told and uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static String appId;
    public static String userId;
    public static String deviceId;
    public static String deviceModel;
    public static String appVersion;

    private CrashReport() {
    }

    /**
     * Only records appId: context, isDebug and strategy are ignored and no crash handler is
     * installed, unlike Bugly, which starts catching and uploading crashes here.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
    }

    public static void setUserId(Context context, String userId) {
        CrashReport.userId = userId;
    }

    public static void setDeviceId(Context context, String deviceId) {
        CrashReport.deviceId = deviceId;
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        CrashReport.deviceModel = deviceModel;
    }

    public static void setAppVersion(Context context, String appVersion) {
        CrashReport.appVersion = appVersion;
    }

    public static class UserStrategy {
        public final Context context;
        public boolean uploadProcess;
        public boolean enableCatchAnrTrace;
        public String deviceId;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setEnableCatchAnrTrace(boolean enable) {
            this.enableCatchAnrTrace = enable;
            return this;
        }

        public UserStrategy setDeviceID(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }
}
