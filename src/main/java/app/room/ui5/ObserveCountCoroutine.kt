/*
 * Collects a count flow and rewrites the fragment's two tab titles on each value. The second title
 * gets the count in brackets, so a count of 5 ends in "(5)".
 */
package app.room.ui5

import androidx.compose.material3.o0_2
import com.live.darling.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ObserveCountCoroutine(
    private val countFlow: Flow<Long>,
    private val fragment: RoomFollowersFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // `collectLatest` cancels an unfinished update once a newer count arrives.
        countFlow.collectLatest { count ->
            val title = o0_2.i.getString(R.string.tj, *arrayOf<Any>())
            // The second title shows the current count in brackets
            val titles = listOf(
                title,
                o0_2.i.getString(R.string.sg, *arrayOf<Any>()) + "(" + count + ")"
            )
            // Both titles are set again every time.
            fragment.binding.tabLayout.setData(titles)
        }
    }
}
