package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.SearchViewModel

/**
 * The caller must pass SearchEvent.KeywordEvent, or the cast throws ClassCastException.
 */
suspend fun SearchViewModel.searchKeywordJob(event: SearchEvent)=searchAllTabs((event as SearchEvent.KeywordEvent).keyword)
