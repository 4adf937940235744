package app.chat5

import com.live.darling.libs.chat.viewmodel.ChatListViewModel

/**
 * Returns the data source's hasMore holder itself, not its current value.
 */
internal class ListStateSecondGetter(private val viewModel: ChatListViewModel) : () -> Object? {
    override fun invoke(): Object? {
        return viewModel.dataSource.hasMore;
    }
}
