package app.url

import permission.PermissionState

data class EnvAutoUrl @JvmOverloads constructor(
    val debug: HierarchicalUrl,
    val release: HierarchicalUrl,
    val replacePath: String? = null,
) {
    /**
     * Computed once per instance: the debug URL in the test environment, else the release one.
     * When replacePath is set, it replaces the path of the URL picked.
     */
    val selected: HierarchicalUrl by lazy {
        val hierarchicalUrl = if (PermissionState.isTestEnv()) debug else release
        val replacePathStatic = replacePath
        if (replacePathStatic != null) {
            hierarchicalUrl.withPath(replacePathStatic)
        } else {
            hierarchicalUrl
        }
    }

    val supplier: ConfigValueSupplier by lazy {
        ConfigValueSupplier(this)
    }

    val routeSupplier: UriSupplier by lazy {
        UriSupplier(this)
    }
}
