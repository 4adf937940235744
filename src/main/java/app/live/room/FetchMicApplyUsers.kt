/*
 * Requests the current room's member list with a page limit of -1 and emits the page total as the
 * mic-apply count. A missing room id sends a text message and stops; a failed result emits
 * nothing.
 */
package app.live.room

import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult

class FetchMicApplyUsers(private val viewModel:EndAreaViewModel) {

    suspend operator fun invoke(){
        val roomId=viewModel.roomInfo?.roomDetail?.room_info?.roomId
        if (roomId==null){
            viewModel.sendTextAction("get apply for mic users but room id was null!!")
            return
        }

        val pageInfo=Page(limit = -1L)
        val result=viewModel.repo.getRoomMembers(roomId,pageInfo)
            if (result is SuccessResponseResult<*>){
                // Unchecked cast: a successful value that is not a ListResult throws
                // ClassCastException.
                val roomUserInfos=result.value as ListResult<*>
                // Falls back to 0 when the page or its total is null; a total of 7 emits
                // UpdateUpMicApplyCount(7).
                viewModel.emitState(RoomUiEvent.UpdateUpMicApplyCount(roomUserInfos.page?.total?.toInt()?:0))
            }
        (result as ResponseResult<*>).z3("EndAreaViewModel")
    }
}
