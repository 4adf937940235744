/*
 * Binds the LiveRoom.BatchGetRoomUser call to the base request. serialize encodes the
 * BatchGetRoomUserReq it is given, and parseResponse decodes reply bytes as BatchGetRoomUserRsp,
 * accepting only the protobuf content type.
 */
package app.proto;

import app.network4.BaseRequest;
import com.live.darling.libs.raynet.base.publish.ContentType;

public final class BatchGetRoomUserRequest extends BaseRequest {

   @Override
   public final Object parseResponse(byte[] data, ContentType transferType) {
      try {
         Object response;
         Object response2;
         if (data != null) {
            // Any other content type throws here, and the exception leaves through the catch below
            // unchanged.
            if (transferType == ContentType.PROTOBUF)
               response2 = BatchGetRoomUserRsp.ADAPTER.decode(data);
            else
               throw new RuntimeException("Not support json yet");
         } else {
            // Null data is decoded as zero bytes rather than returned as null.
            response2 = BatchGetRoomUserRsp.ADAPTER.decode(new byte[0]);
         }
         response = response2;
         return response;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only tells the compiler that this path
         // ends.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final byte[] serialize(Object arg) {
      BatchGetRoomUserReq request = (BatchGetRoomUserReq) arg;
      return request.encode();
   }

   public BatchGetRoomUserRequest(String grpcMetadata, BatchGetRoomUserReq batchGetRoomUserReq) {
      super(grpcMetadata, "LiveRoom.BatchGetRoomUser", batchGetRoomUserReq, ContentType.PROTOBUF);
   }

   // Rethrows checked decode failures without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
