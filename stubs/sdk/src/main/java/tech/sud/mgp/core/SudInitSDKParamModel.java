// Stand-in for the Sud game SDK's tech.sud.mgp.core.SudInitSDKParamModel (the SDK is not served).
package tech.sud.mgp.core;

import android.content.Context;

public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public boolean isTestEnv;
}
