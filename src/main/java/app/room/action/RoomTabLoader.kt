/*
 * Fetches room categories through viewModel.eventBus and turns the result into a view state. A
 * non-empty list becomes UpdateRoomTab, while an empty list or any error other than cancellation
 * emits SquareFeedIdleEvent.instance.
 */
package app.room.action

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.mainpage.RoomCategory
import java.util.concurrent.CancellationException

class RoomTabLoader(
    private val viewModel: RoomViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.eventBus.getRoomCategories()
        when (response) {
            is SuccessResponseResult -> {
                val data=response.value as List<RoomCategory>
                // An empty list emits the same idle event as an error, never an UpdateRoomTab with
                // no tabs.
                if(data.isNotEmpty()){
                    viewModel.emitState(UpdateRoomTab(data))
                }else{
                    viewModel.emitState(SquareFeedIdleEvent.instance)
                }


            }

            is ErrorResponseResult -> {
                val exception = response.exception
                // A cancellation emits no state at all.
                if (exception !is CancellationException) {
                    viewModel.emitState(SquareFeedIdleEvent.instance)
                }
            }
        }
        // Reached for every outcome, including cancellation.
        response.z3("RoomViewModel")
    }
}
