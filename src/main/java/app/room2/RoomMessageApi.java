/*
 * Declares one suspend-style call that sends a Message to a room and answers with a ResponseResult
 * carrying a String.
 */
package app.room2;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.Message;

import kotlin.coroutines.Continuation;

public interface RoomMessageApi {
    Object sendMessage(long roomId, Message message, Continuation<? super ResponseResult<String>> continuation);
}
