package app.url

/**
 * 返回 `EnvAutoUrl` 当前选中地址的 URL 字符串。
 *
 * @property config 环境自动配置，包含 debug 与 release 的 HierarchicalUrl。
 */
class ConfigValueSupplier(private val config: EnvAutoUrl) : () -> String {

    /**
     * 返回当前选中的 URL 字符串。
     *
     * @return 当前选中的 URL 字符串。
     */
    override fun invoke(): String {
        // The URL is read from selected on each call, not stored.
        return config.selected.url
    }
}
