package app.bag2;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.privilege2.BagProps;
import com.live.darling.data.model.privilege2.CategoryId;

import app.bag.CategoriesContinuation;
import app.bag.PropContinuation;

/**
 * Every fetch takes a continuation and returns Object. The implementation returns whatever its
 * kotlinx.coroutines.BuildersKt.withContext call yields.
 */
public interface BagRepository {
    Object fetchBagCategories(CategoriesContinuation continuation);

    Object fetchBagPage(Page page, CategoryId categoryId, PageContinuation continuation);

    Object fetchBagPropDetail(BagProps bagProps, PropContinuation continuation);

    Object fetchBagPropUsage(BagProps bagProps, PropContinuation continuation);
}
