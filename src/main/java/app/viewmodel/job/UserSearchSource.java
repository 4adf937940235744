/*
 * User search source that hands each page request straight to
 * SearchUserRepository.fetchSearchUsers. Unlike the room source, it does not switch dispatcher
 * itself.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.SearchType;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.search.SearchUser;

import app.paging.SearchUserRepository;

import ui.observable.ObservableList;

public final class UserSearchSource extends SearchPageLoader<SearchUser> {
    public final SearchUserRepository api;

    /**
     * Registers under SearchType.User with a new ObservableList.
     */
    public UserSearchSource(SearchUserRepository searchUserRepository) {
        super(SearchType.User, new ObservableList<>(0));
        this.api = searchUserRepository;
    }

    @Override
    public final Object fetchPage(String str, Page page, kotlin.coroutines.Continuation continuation) {
        return this.api.fetchSearchUsers(str, page, continuation);
    }
}
