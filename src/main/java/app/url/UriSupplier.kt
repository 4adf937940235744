package app.url

import android.net.Uri

/**
 * 返回 `EnvAutoUrl` 当前选中地址对应的 `Uri`。
 *
 * @property config 环境自动配置，包含 debug 与 release 的 HierarchicalUrl。
 */
class UriSupplier(private val config: EnvAutoUrl) : () -> Uri {

    /**
     * 返回当前选中的 Uri 实例。
     *
     * @return 解析后的 Uri，对应配置中的 selected.uri 的值。
     */
    override fun invoke(): Uri {
        // selected is read on each call and never cached here.
        return config.selected.uri
    }
}
