package app.url

import permission.PermissionState

/**
 * 服务端点解析器，用于从配置中选择并返回当前应该使用的 HierarchicalUrl。
 *
 * 该类实现了 `Supplier<HierarchicalUrl>` 风格的调用，便于在 Kotlin 中像函数调用使用：
 * val url = resolver()
 *
 * @property config 环境相关的 debug/release 配置以及可能的 replacePath。
 */
class ServiceEndpointResolver(private val config: EnvAutoUrl) : () -> HierarchicalUrl {

    /**
     * 返回当前应使用的服务端点（HierarchicalUrl），会考虑调试状态与 replacePath。
     */
    override fun invoke(): HierarchicalUrl {
        // 根据是否处于 debug 状态选择 debug 或 release 的 URL
        val byDebug = if (PermissionState.isDebugEnabled()) config.debug else config.release
        // 配置了 replacePath 时替换路径
        val byLint = config.replacePath
        // The debug flag is read on every call, so the result can switch between calls.
        // replacePath overrides the path of whichever URL was picked.
        return if (byLint != null) byDebug.withPath(byLint) else byDebug
    }
}
