package referrer;

import app.model.info.ChatItemInfo;

/**
 * Told the install referrer once it is read (ActivationController; LaunchConfig's adConfig).
 */
public interface InstallReferrerListener {
    void onInstallReferrer(ChatItemInfo info);
}
