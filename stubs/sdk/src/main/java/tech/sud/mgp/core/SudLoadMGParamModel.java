// Stand-in for the Sud game SDK's tech.sud.mgp.core.SudLoadMGParamModel (the SDK is not served).
package tech.sud.mgp.core;

import android.app.Activity;

public class SudLoadMGParamModel {
    public Activity activity;
    public String userId;
    public String roomId;
    public String code;
    public long mgId;
    public String language;
}
