package app.bag2

import app.rpc.ApiResult
import app.paging.mergePage
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.BagRemainPeriod
import com.live.darling.data.model.privilege2.BagUsingStatus
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.TargetType
import kotlinx.coroutines.flow.FlowCollector
import privilege.ListBagResourceRsp

/**
 * Maps the API response to a PageListResult of bag props.
 */
class BagPropsEmitter<T>(private val downstream: FlowCollector<ResponseResult<PageListResult<List<BagProps>>>>, 
                         private val page: Page) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here, and the fetcher's catch
        // reports it.
        val result = value as ApiResult<*>
        val body = result.body as ListBagResourceRsp
        // dataPage is null when the response has no page; otherwise it merges the requested page
        // with the count of returned items.
        val dataPage = body.page?.mergePage(page, body.bagResources.size)
        val categories = body.bagResources.map { item ->
            val id = item.id
            val targetType = TargetType.fromValue(item.targetType.value)
            val targetId = item.targetId
            val resourceId = item.resourceId
            val count = item.count
            // Unlike bag categories, no category is filtered out of the props.
            val categoryId = CategoryId.fromValue(item.categoryId.value)
            val subCategoryId = CategoryId.fromValue(item.subCategoryId.value)
            val usingStatus = BagUsingStatus.fromValue(item.usingStatus.value)
            // remainPeriod stays null when the server sends none and is not set to zero.
            val remainPeriod = item.remainPeriod?.let {
                BagRemainPeriod(it.days, it.hours, it.minutes)
            }
            val expireTime = item.expireTime
            val resource = item.resource?.toBagResource()
            BagProps(id, targetType, targetId, resourceId, count, categoryId, subCategoryId, resource, usingStatus, expireTime, remainPeriod)
        }
        val response = SuccessResponseResult(PageListResult(dataPage, categories), result.headers)
        downstream.emit(response)
    }
}
