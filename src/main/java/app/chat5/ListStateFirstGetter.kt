package app.chat5

import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Returns the data source's isLoading holder itself, not its current value.
 */
internal class ListStateFirstGetter(private val viewModel: ChatListViewModel) : () -> MutableStateFlow<Boolean> {
    override fun invoke(): MutableStateFlow<Boolean> {
        return viewModel.getDataSource().isLoading
    }
}
