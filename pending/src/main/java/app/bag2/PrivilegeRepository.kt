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
import paging.mergePage
import paging.toPageRequest
import privilege.ConfigService
import privilege.GetUsingPrivilegeRequest
import privilege.GetUsingPrivilegeResponse
import privilege.ListCategoryResponse
import privilege.ListResourceRequest
import privilege.ListResourceRsp
import privilege.PrivilegeCategoriesRequest
import privilege.PublishService
import app.proto.BatchGetBrgNobilityTagReq
import app.proto.BatchGetBrgNobilityTagResp
import app.proto.CommentService
import request.RequestDefaults
import user.toUserPrivilege

/**
 * Each call runs on Dispatchers.IO and returns the first non-null reply. A failed request or a
 * reply of the wrong type (the cast throws) becomes an ErrorResponseResult. If the flow ends
 * without a non-null value, first() throws, and that exception leaves the method because it is
 * raised below catch.
 */
internal class PrivilegeRepository(
    private val privilegeService: PublishService,
    private val pageService: ConfigService,
    private val userService: CommentService
) : PrivilegeService {
    /**
     * The returned page is null when the reply has no page. Otherwise it comes from the request
     * page and the number of resources actually returned.
     */
    override suspend fun getRoomBackgrounds(
        page: Page,
        categoryId: CategoryId
    ): ResponseResult<ListResult<RoomBackground>> =
        withContext(Dispatchers.IO) {
            // The primary category is always room background. The caller's categoryId only picks
            // the secondary category.
            pageService.pushData(
                ListResourceRequest(
                    request = page.toPageRequest(),
                    preCategoryId = CategoryId.CATEGORY_ID_ROOM_BACKGROUND.toCategoryId(),
                    secCategoryId = categoryId.toCategoryId()
                ),
                RequestDefaults.option,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
                .filterNotNull()
                .map<_, ResponseResult<ListResult<RoomBackground>>> {
                    (it.data as ListResourceRsp).let { data ->
                        SuccessResponseResult(
                            ListResult(
                                page = data.page?.mergePage(page, data.resources.size),
                                list = data.resources.map { it.toBagResource() }
                            ),
                            it.requestId
                        )
                    }
                }
                // Failures are delivered as an error result instead of being thrown.
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }

    /**
     * The returned map is the grdTag map of the reply, passed through unchanged.
     */
    override suspend fun getNamesByIds(ids: List<Long>): ResponseResult<Map<Long, String>> =
        withContext(Dispatchers.IO) {
            userService.fetchReplies(
                BatchGetBrgNobilityTagReq(ids),
                RequestDefaults.option,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
                .filterNotNull()
                .map<_, ResponseResult<Map<Long, String>>> {
                    (it.data as BatchGetBrgNobilityTagResp).let { data ->
                        SuccessResponseResult(data.grdTag, it.requestId)
                    }
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }

    /**
     * When the reply carries no privilege that converts, a default UserPrivilege is returned as a
     * success, so callers cannot tell "none in use" from an empty record.
     */
    override suspend fun getUserPrivilege(
        userId: Long,
        targetType: TargetType,
        categoryId: CategoryId
    ): ResponseResult<UserPrivilege> =
        withContext(Dispatchers.IO) {
            // An unknown target type value is sent as TARGET_TYPE_NONE rather than failing.
            privilegeService.sendRequest(
                GetUsingPrivilegeRequest(
                    targetType = com.live.darling.libs.api.privilege.v2.TargetType.fromValue(targetType.value)
                        ?: com.live.darling.libs.api.privilege.v2.TargetType.TARGET_TYPE_NONE,
                    targetId = userId,
                    categoryId = categoryId.toCategoryId()
                ),
                RequestDefaults.option
            )
                .filterNotNull()
                .map<_, ResponseResult<UserPrivilege>> {
                    (it.data as GetUsingPrivilegeResponse).let { data ->
                        SuccessResponseResult(
                            data.privilege.toUserPrivilege() ?: UserPrivilege(),
                            it.requestId
                        )
                    }
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }

    /**
     * TargetType and CategoryId are rebuilt from the wire values. A missing single asset stays
     * null, and each entry of the assets map is converted under its own key.
     */
    override suspend fun getPrivilegeCategories(categoryId: CategoryId): ResponseResult<List<PrivilegeCategory>> =
        withContext(Dispatchers.IO) {
            pageService.pullData(
                PrivilegeCategoriesRequest(
                    categoryId.toCategoryId()
                ),
                RequestDefaults.option,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
                .filterNotNull()
                .map<_, ResponseResult<List<PrivilegeCategory>>> {
                    (it.data as ListCategoryResponse).let { data ->
                        SuccessResponseResult(
                            data.categories.map { category ->
                                PrivilegeCategory(
                                    asset = category.asset?.toCategoryAssetsAsset(),
                                    assets = category.assets.mapValues { mapEntry ->
                                        mapEntry.value.toCategoryAssetsAsset()
                                    },
                                    targetType = TargetType.fromValue(category.targetType.value),
                                    categoryId = CategoryId.fromValue(category.categoryId.value)
                                )
                            },
                            it.requestId
                        )
                    }
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
}
