package app.bag2;

import androidx.compose.material.v1_2;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.privilege2.BagProps;
import com.live.darling.data.model.privilege2.CategoryId;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.bag.CategoriesContinuation;
import app.bag.PropContinuation;
import app.cache.AppConfig;

import privilege.ListBagCategoryReq;
import privilege.ListBagResourceReq;
import privilege.PropUsageRequest;
import privilege.PublishService;
import privilege.RelationScreen;


import app.sharing.g0_2;

public final class BagRepositoryImpl implements BagRepository {
    public final PublishService bagService;

    public BagRepositoryImpl(PublishService rpcService, v1_2 convertorFactory) {
        this.bagService = rpcService;
    }

    @Override
    public final Object fetchBagCategories(CategoriesContinuation continuation) {
        g0_2 pullConfig = this.bagService.pullConfig(new ListBagCategoryReq(0), op.i_2.a, null, null, Priority.MIDDLE, "");

        // pullConfig runs on the caller's thread. Only the BagCategoryFetcher is handed to
        // kotlinx.coroutines.BuildersKt.withContext, together with kotlinx.coroutines.Dispatchers.getIO() and the continuation.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new BagCategoryFetcher(pullConfig, null), continuation);
    }

    @Override
    public final Object fetchBagPage(Page page, CategoryId categoryId, PageContinuation pageContinuation) {
        // toCategoryId falls back to CATEGORY_ID_NONE, so an unknown category is still sent
        // instead of failing. The page goes to the fetcher as well as into the request.
        g0_2 queryStatus = this.bagService.queryStatus(new ListBagResourceReq(AppConfig.toRequestPage(page), BagModelMapper.toCategoryId(categoryId), 28), op.i_2.a, null, null, Priority.MIDDLE, "");

        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new BagPropsFetcher(queryStatus, null, page), pageContinuation);
    }

    @Override
    public final Object fetchBagPropDetail(BagProps props, PropContinuation propContinuation) {
        // Detail and usage requests are both keyed on the prop id plus its converted category,
        // with MIDDLE priority and an empty final string.
        g0_2 uploadBatch = this.bagService.uploadBatch(new RelationScreen(props.getId(), BagModelMapper.toCategoryId(props.getCategoryId()), 22), op.i_2.a, null, null, Priority.MIDDLE, "");

        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ResponseCollector(uploadBatch, null), propContinuation);
    }

    @Override
    public final Object fetchBagPropUsage(BagProps props, PropContinuation continuation) {
        g0_2 pushReport = this.bagService.pushReport(new PropUsageRequest(props.getId(), BagModelMapper.toCategoryId(props.getCategoryId()), 4), op.i_2.a, null, null, Priority.MIDDLE, "");

        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new VoidResponseFetcher(pushReport, null), continuation);
    }
}
