package referrer

import installsource.InstallSource

// The install sources by role, as ServiceRegistry looks each one up in ServiceLocator (the one
// implementation the tree holds of that role) and ActivationController's log names them.

/** primary: the apk's channel block (Walle). */
interface AnimRenderer : InstallSource

/** storage: the Kochava tracker. */
interface AppGlobals : InstallSource

/** key: the Play install referrer. */
interface KeyProvider : InstallSource

/** data: Adjust. */
interface ViewModelStoreOwnerHolder : InstallSource

/** track: Huawei's install referrer. */
interface TrackProvider : InstallSource

/** network: AppsFlyer. */
interface ReferrerListener : InstallSource

/** device. */
interface ConfigValue : InstallSource
