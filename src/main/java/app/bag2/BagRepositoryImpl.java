/*
 * Implements BagRepository on top of a PublishService. Each method builds one request and calls a
 * service method that returns a Flow, then hands that Flow to a fetcher or collector that runs
 * under withContext on Dispatchers.IO. All four calls pass RPC_REASON_NONE's value, two nulls,
 * Priority.MIDDLE and an empty string, and each request ends with ByteString.EMPTY. The methods
 * take a Continuation and return Object, so the result is either the fetched value or the
 * coroutine-suspended marker from withContext.
 */
package app.bag2;

import androidx.compose.material.v1_2;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.privilege2.BagProps;
import com.live.darling.data.model.privilege2.CategoryId;
import com.live.darling.libs.raynet.base.publish.Priority;

import com.live.darling.libs.scommon.RPCReason;
import kotlin.coroutines.Continuation;
import okio.ByteString;
import app.cache.AppConfig;

import privilege.ListBagCategoryReq;
import privilege.ListBagResourceReq;
import privilege.DisuseBagResourceReq;
import privilege.PublishService;
import privilege.UseBagResourceReq;


import kotlinx.coroutines.flow.Flow;

public final class BagRepositoryImpl implements BagRepository {
    public final PublishService bagService;

    public BagRepositoryImpl(PublishService rpcService, v1_2 convertorFactory) {
        this.bagService = rpcService;
    }

    /**
     * Requests the category list with a ListBagCategoryReq that carries only the empty ByteString.
     * BagCategoryFetcher turns the Flow into the result.
     */
    @Override
    public final Object fetchBagCategories(Continuation continuation) {
        Flow pullConfig = this.bagService.pullConfig(new ListBagCategoryReq(ByteString.EMPTY), RPCReason.RPC_REASON_NONE.getValue(), null, null, Priority.MIDDLE, "");

        // pullConfig runs on the caller's thread. Only the BagCategoryFetcher is handed to
        // kotlinx.coroutines.BuildersKt.withContext, together with kotlinx.coroutines.Dispatchers.getIO() and the continuation.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> new BagCategoryFetcher(pullConfig).fetch(c), continuation);
    }

    /**
     * The CategoryId goes through BagModelMapper.toCategoryId, so unknown ids are sent as
     * CATEGORY_ID_NONE; the second category and the target type are always NONE. The page is
     * converted by AppConfig.toProtoPage, and BagPropsFetcher receives the original page along
     * with the Flow.
     */
    @Override
    public final Object fetchBagPage(Page page, CategoryId categoryId, Continuation pageContinuation) {
        Flow queryStatus = this.bagService.queryStatus(new ListBagResourceReq(AppConfig.toProtoPage(page), BagModelMapper.toCategoryId(categoryId), com.live.darling.libs.api.privilege.v2.CategoryID.CATEGORY_ID_NONE, com.live.darling.libs.api.privilege.v2.TargetType.TARGET_TYPE_NONE, ByteString.EMPTY), RPCReason.RPC_REASON_NONE.getValue(), null, null, Priority.MIDDLE, "");

        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> new BagPropsFetcher(queryStatus, page).fetch(c), pageContinuation);
    }

    /**
     * Sends a UseBagResourceReq with the prop's id and mapped category through uploadBatch. Unlike
     * the other methods, its collector receives the coroutine scope as well as the continuation.
     */
    @Override
    public final Object fetchBagPropDetail(BagProps props, Continuation propContinuation) {
        Flow uploadBatch = this.bagService.uploadBatch(new UseBagResourceReq(props.getId(), BagModelMapper.toCategoryId(props.getCategoryId()), ByteString.EMPTY), RPCReason.RPC_REASON_NONE.getValue(), null, null, Priority.MIDDLE, "");

        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> new ResponseCollector(uploadBatch).collect(scope, c), propContinuation);
    }

    /**
     * Sends a DisuseBagResourceReq with the prop's id and mapped category through pushReport.
     * VoidResponseFetcher then consumes the resulting Flow.
     */
    @Override
    public final Object fetchBagPropUsage(BagProps props, Continuation continuation) {
        Flow pushReport = this.bagService.pushReport(new DisuseBagResourceReq(props.getId(), BagModelMapper.toCategoryId(props.getCategoryId()), ByteString.EMPTY), RPCReason.RPC_REASON_NONE.getValue(), null, null, Priority.MIDDLE, "");

        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> new VoidResponseFetcher(pushReport).fetch(c), continuation);
    }
}
