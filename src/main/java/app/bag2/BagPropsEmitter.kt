/*
 * Maps each ApiResult carrying a ListBagResourceRsp into a page of BagProps, wrapped in a
 * SuccessResponseResult with the response headers, and forwards it downstream. The Page given at
 * construction is combined with the response page through mergePage, and BagPropsFlow builds one
 * emitter per collection.
 */
package app.bag2

import app.rpc.ApiResult
import app.cache.mergePage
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
        val result = value as ApiResult<*>
        val body = result.body as ListBagResourceRsp
        // dataPage is null when the response has no page; otherwise mergePage gets the requested
        // page and the number of resources in this response.
        val dataPage = body.page?.mergePage(page, body.bag_resources.size)
        val categories = body.bag_resources.map { item ->
            val id = item.bag_id
            val targetType = TargetType.fromValue(item.target_type.value)
            val targetId = item.target_id
            val resourceId = item.resource_id
            val count = item.remain_num
            // Category and sub-category ids both go through CategoryId.fromValue, so they share
            // one set of ids.
            val categoryId = CategoryId.fromValue(item.category_id.value)
            val subCategoryId = CategoryId.fromValue(item.sub_category_id.value)
            val usingStatus = BagUsingStatus.fromValue(item.is_using.value)
            // remainPeriod stays null when the item has no remain_period.
            val remainPeriod = item.remain_period?.let {
                BagRemainPeriod(it.period_secs, it.show_text, it.show_texts)
            }
            val expireTime = item.using_pos
            val resource = item.resource?.let(BagResourceMapper::toBagResource)
            // Argument order must match the BagProps constructor: resource comes before
            // usingStatus, the using_pos value goes in as expireTime, and remainPeriod is last.
            BagProps(id, targetType, targetId, resourceId, count, categoryId, subCategoryId, resource, usingStatus, expireTime, remainPeriod)
        }
        val response = SuccessResponseResult(PageListResult(dataPage, categories), result.headers)
        downstream.emit(response)
    }
}
