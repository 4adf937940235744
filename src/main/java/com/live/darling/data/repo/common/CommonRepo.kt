/*
 * Checks text against a server-side blocked-word filter for a given scene. A local scene enum is
 * mapped to its protobuf value and wrapped in a CheckBlackWordReq, which is sent through the
 * content service. The first result of the returned flow is collected on the IO dispatcher and
 * becomes either a success carrying the pass flag or an error.
 */
package com.live.darling.data.repo.common

import com.dalrarel.biz.proto.CheckBlackWordScene
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import relation.RelationRequestFactory
import app.rpc.ApiResult
import app.proto.CheckBlackWordReq
import app.proto.CheckBlackWordResp
import app.proto.ContentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason

class CommonRepo(api: RelationRequestFactory) {

    /**
     * The constructor argument is assigned without a cast, so RelationRequestFactory must be a
     * ContentService subtype.
     */
    private val api: ContentService = api

    enum class BlackWordScene(val pbValue: Int) {
        NICKNAME(CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NICKNAME.value),
        INTRODUCE(CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_INTRO.value),
        IM_TEXT(CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_IM.value),

        ;

        /**
         * A pbValue that fromValue does not recognise falls back to the NONE scene rather than
         * failing.
         */
        internal fun toPb() =
            CheckBlackWordScene.fromValue(pbValue) ?: CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NONE
    }

    suspend fun checkBlackWord(text: String, scene: BlackWordScene): ResponseResult<Boolean> {
        val flow = api.fetchArticle(
            CheckBlackWordReq(
                content = text,
                scene = scene.toPb()
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // first() cancels collection after one emission, so any later results from the service are
        // ignored.
        return withContext(Dispatchers.IO) {
            // Because of erasure the cast is not checked here; a wrong element type would surface
            // only when result.data is read inside map, where catch turns it into an error.
            @Suppress("UNCHECKED_CAST")
            (flow as Flow<ApiResult<CheckBlackWordResp>>)
                .map<ApiResult<CheckBlackWordResp>, ResponseResult<Boolean>> { result ->
                    // if not pass, just return false for clients
                    SuccessResponseResult(result.data.isPass, result.extra)
                }
                // failures are reported as an error result instead of being thrown
                .catch { e -> emit(ErrorResponseResult(e)) }
                .first()
        }
    }
}
