/*
 * Fetches room backgrounds, user names by id, a user's active privilege and privilege categories
 * from remote services, and turns each reply into a ResponseResult. Every public method follows
 * the same path: it switches to Dispatchers.IO, builds a request from the caller's domain values
 * through BagModelMapper, and sends it through one of the injected services, which returns a flow.
 * It then drops null emissions, casts the element to ApiResult and the expected response type, and
 * maps it to a SuccessResponseResult that carries the ApiResult's extra. It returns only the first
 * element. The methods share no mutable state and can be called in any order.
 */
package app.bag2

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.PrivilegeCategory
import com.live.darling.data.model.privilege2.RoomBackground
import com.live.darling.data.model.privilege2.TargetType
import com.live.darling.data.model.user.UserPrivilege
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.cache.mergePage
import app.cache.toRequestPage
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import privilege.ConfigService
import privilege.GetUsingPrivilegeRequest
import privilege.GetUsingPrivilegeResponse
import privilege.ListCategoryReq
import privilege.ListCategoryRsp
import privilege.ListResourceReq
import privilege.ListResourceRsp
import privilege.PublishService
import app.proto.BatchGetBrgNobilityTagReq
import app.proto.BatchGetBrgNobilityTagResp
import app.proto.CommentService
import app.user2.toUserPrivilege

/**
 * privilegeService is used only by getUserPrivilege, pageService by getRoomBackgrounds and
 * getPrivilegeCategories, and userService only by getNamesByIds.
 */
internal class PrivilegeRepository(
    private val privilegeService: PublishService,
    private val pageService: ConfigService,
    private val userService: CommentService
) : PrivilegeService {
    /**
     * The request always sets category_id to the room-background category, and the caller's
     * categoryId goes into sub_category_id. The returned page is built by mergePage from the
     * caller's page and the number of resources received, and is null when the reply has no page.
     * Each resource is cast to RoomBackground, so a resource of another kind throws inside map;
     * catch then turns that into an ErrorResponseResult.
     */
    override suspend fun getRoomBackgrounds(
        page: Page,
        categoryId: CategoryId
    ): ResponseResult<ListResult<RoomBackground>> =
        withContext(Dispatchers.IO) {
            // catch handles only exceptions raised upstream of it, including cast failures in map.
            // If the flow completes without a non-null element, first() throws
            // NoSuchElementException, and this method does not turn that into an error result.
            pageService.pushData(
                ListResourceReq(
                    page = page.toRequestPage(),
                    category_id = BagModelMapper.toCategoryId(CategoryId.CATEGORY_ID_ROOM_BACKGROUND),
                    sub_category_id = BagModelMapper.toCategoryId(categoryId)
                ),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
                .filterNotNull()
                .map<_, ResponseResult<ListResult<RoomBackground>>> {
                    ((it as ApiResult<*>).data as ListResourceRsp).let { data ->
                        SuccessResponseResult(
                            ListResult(
                                page = data.page?.mergePage(page, data.resources.size),
                                data = data.resources.map { BagResourceMapper.toBagResource(it) as RoomBackground }
                            ),
                            it.extra
                        )
                    }
                }
                // Failures are delivered as an error result instead of being thrown.
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }

    /**
     * The reply's grd_tag map is returned as it stands, so ids the reply leaves out are absent
     * from the result rather than mapped to a default.
     */
    override suspend fun getNamesByIds(ids: List<Long>): ResponseResult<Map<Long, String>> =
        withContext(Dispatchers.IO) {
            userService.fetchReplies(
                BatchGetBrgNobilityTagReq(ids),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
                .filterNotNull()
                .map<_, ResponseResult<Map<Long, String>>> {
                    ((it as ApiResult<*>).data as BatchGetBrgNobilityTagResp).let { data ->
                        SuccessResponseResult(data.grd_tag, it.extra)
                    }
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }

    /**
     * targetType is converted to the wire enum by its numeric value, and a value the wire enum
     * does not know becomes TARGET_TYPE_NONE instead of failing. When using_privilege converts to
     * null, the success result holds an empty UserPrivilege() rather than an error.
     */
    override suspend fun getUserPrivilege(
        userId: Long,
        targetType: TargetType,
        categoryId: CategoryId
    ): ResponseResult<UserPrivilege> =
        withContext(Dispatchers.IO) {
            // Unlike the other methods, this call goes through
            // PublishService.PublishHelper.sendRequest and passes only the service, the request
            // and the reason value.
            PublishService.PublishHelper.sendRequest(
                privilegeService,
                GetUsingPrivilegeRequest(
                    target_type = com.live.darling.libs.api.privilege.v2.TargetType.fromValue(targetType.value)
                        ?: com.live.darling.libs.api.privilege.v2.TargetType.TARGET_TYPE_NONE,
                    target_id = userId,
                    category_id = BagModelMapper.toCategoryId(categoryId)
                ),
                RPCReason.RPC_REASON_NONE.value
            )
                .filterNotNull()
                .map<_, ResponseResult<UserPrivilege>> {
                    ((it as ApiResult<*>).data as GetUsingPrivilegeResponse).let { data ->
                        SuccessResponseResult(
                            data.using_privilege.toUserPrivilege() ?: UserPrivilege(),
                            it.extra
                        )
                    }
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }

    /**
     * Each category's target type and id are rebuilt from their numeric values. asset is converted
     * only when present, and every value in the assets map is converted under the same key.
     */
    override suspend fun getPrivilegeCategories(categoryId: CategoryId): ResponseResult<List<PrivilegeCategory>> =
        withContext(Dispatchers.IO) {
            pageService.pullData(
                ListCategoryReq(
                    BagModelMapper.toCategoryId(categoryId)
                ),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
                .filterNotNull()
                .map<_, ResponseResult<List<PrivilegeCategory>>> {
                    ((it as ApiResult<*>).data as ListCategoryRsp).let { data ->
                        SuccessResponseResult(
                            data.categories.map { category ->
                                PrivilegeCategory(
                                    asset = category.asset?.let(BagModelMapper::toCategoryAssetsAsset),
                                    assetsMap = category.assets.mapValues { mapEntry ->
                                        BagModelMapper.toCategoryAssetsAsset(mapEntry.value)
                                    },
                                    targetType = TargetType.fromValue(category.target_type.value),
                                    id = CategoryId.fromValue(category.category_id.value)
                                )
                            },
                            it.extra
                        )
                    }
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
}
