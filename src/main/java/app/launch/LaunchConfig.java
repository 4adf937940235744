/*
 * Mutable settings for a launch flow, all in public fields: UI flags, texts, identifiers, a target
 * activity and load and refresh callbacks. enabled, autoPlay, showToast and cancelable start true;
 * debugMode, cacheEnabled and showLoading start false; strings start empty; object references
 * start null.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import referrer.InstallReferrerListener;
import app.device3.DeviceInfo;

public final class LaunchConfig {

  /**
   * Nullable, so any reader has to handle a missing context.
   */
  @Nullable public Context context;
  public boolean enabled = true;
  public boolean autoPlay = true;
  public boolean showToast = true;
  public boolean cancelable = true;
  public String appKey = "";
  public String userId = "";
  public String title = "";
  public String subtitle = "";
  public String confirmText = "";
  public String cancelText = "";
  public String channel = "";
  public String source = "";
  public InstallReferrerListener adConfig;
  public Class<? extends Activity> targetActivity;
  /**
   * Load and refresh callbacks are typed to DeviceInfo and stay null until assigned.
   */
  public LoadCallback<DeviceInfo> loadCallback;
  public RefreshCallback<DeviceInfo> refreshCallback;
  public boolean debugMode;
  public boolean cacheEnabled;
  public boolean showLoading;

  /**
   * showToast is final here, so a builder always keeps true for it. The host and the three paths
   * go to the config's title, subtitle, confirmText and cancelText.
   */
  public static final class Builder {

    public final boolean showToast = true;
    public String appKey = "";
    public String userId = "";
    /**
     * apiHost and the three path fields have no same-named field in LaunchConfig.
     */
    public String apiHost = "";
    public String didPath = "";
    public String installPath = "";
    public String signInPath = "";
    public boolean cacheEnabled;
    public String channel = "";
    public String source = "";
    @Nullable public Context context;
    public LoadCallback<DeviceInfo> loadCallback;
    public RefreshCallback<DeviceInfo> refreshCallback;

    public boolean enabled = true;
    public boolean autoPlay = true;

  }
}
