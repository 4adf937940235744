/*
 * Search source for rooms. Each page request runs on the IO dispatcher and sends a SearchRoomReq
 * built from the query and page. The reply, together with the same page, goes to
 * RoomPageLoader.load.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.SearchType;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.room.RoomInfo;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.proto.SearchRoomReq;

import app.paging.RoomPageLoader;
import app.paging.SearchUserRepository;

import com.live.darling.libs.scommon.RPCReason;

import app.cache.AppConfig;

import ui.observable.ObservableList;

public final class RoomSearchSource extends SearchPageLoader<RoomInfo> {
    public final SearchUserRepository api;

    /**
     * Registers under SearchType.Room with a new ObservableList.
     */
    public RoomSearchSource(SearchUserRepository searchUserRepository) {
        super(SearchType.Room, new ObservableList<>(0));
        this.api = searchUserRepository;
    }

    /**
     * The request carries the page converted by AppConfig.toProtoPage, the query text and an empty
     * ByteString. It goes through the api's startLive call with RPC_REASON_NONE, MIDDLE priority,
     * two nulls and an empty string.
     */
    @Override
    public final Object fetchPage(String str, Page page, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) -> new RoomPageLoader(this.api.getApi().startLive(new SearchRoomReq(AppConfig.toProtoPage(page), str, okio.ByteString.EMPTY), RPCReason.RPC_REASON_NONE.getValue(), null, null, Priority.MIDDLE, ""), page).load((kotlin.coroutines.Continuation) cont), continuation);
    }
}
