/*
 * Suspend calls for the app's version config and for one user's call-coin config; each call
 * returns a ResponseResult.
 */
package config

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.config.GetCallCoinsConfigResp
import com.live.darling.data.model.config.VersionConfig

/** The client-config calls ([ConfigRepositoryImpl] answers them). */
interface ConfigRepository {
    suspend fun fetchVersionConfig(): ResponseResult<VersionConfig>

    suspend fun fetchCallCoinsConfig(uid: Long): ResponseResult<GetCallCoinsConfigResp>
}
