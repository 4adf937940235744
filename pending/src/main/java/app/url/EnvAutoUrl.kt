package app.url

import app.core.ConfigValue

data class EnvAutoUrl(
    val debug: HierarchicalUrl,
    val release: HierarchicalUrl,
    val replacePath: String? = null,
) {
    /**
     * Computed once per instance. When replacePath is set, it replaces the path of the URL picked
     * for EnvironmentHelper.ENVIRONMENT.
     */
    val selected: HierarchicalUrl by lazy {
        val hierarchicalUrl = ConfigValue(this)[EnvironmentHelper.ENVIRONMENT]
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
