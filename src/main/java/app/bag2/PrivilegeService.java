/*
 * Declares privilege lookups as Kotlin suspend functions as Java sees them: each method takes a
 * trailing Continuation and returns Object, which is either the finished ResponseResult or the
 * coroutine-suspended marker, so Java callers must run them inside a coroutine.
 */
package app.bag2;

import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.privilege2.CategoryId;
import com.live.darling.data.model.privilege2.PrivilegeCategory;
import com.live.darling.data.model.privilege2.RoomBackground;
import com.live.darling.data.model.privilege2.TargetType;
import com.live.darling.data.model.user.UserPrivilege;

import java.util.List;
import java.util.Map;

public interface PrivilegeService {

     /**
      * The result is paged by Page and arrives as a ListResult inside the ResponseResult, unlike
      * the plain List and Map results of the other methods.
      */
     Object getRoomBackgrounds(Page page, CategoryId categoryId, kotlin.coroutines.Continuation<? super ResponseResult<ListResult<RoomBackground>>> continuation);

     Object getNamesByIds(List<Long> list, kotlin.coroutines.Continuation<? super ResponseResult<? extends Map<Long, String>>> continuation);

     Object getUserPrivilege(long targetId, TargetType targetType, CategoryId categoryId, kotlin.coroutines.Continuation<? super ResponseResult<UserPrivilege>> continuation);

     Object getPrivilegeCategories(CategoryId categoryId, kotlin.coroutines.Continuation<? super ResponseResult<? extends List<PrivilegeCategory>>> continuation);
}
