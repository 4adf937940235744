/*
 * Turns a relation-count request into a protobuf RPC named "RelationNum.GetUserRelationNum".
 * Outgoing messages are encoded with the request's own encode method, and reply bytes are decoded
 * with the response ADAPTER.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ContentType;

import app.network4.BaseRequest;

public final class GetUserRelationNumCall extends BaseRequest {
   public GetUserRelationNumCall(String endpoint, GetUserRelationNumReq request) {
      super(endpoint, "RelationNum.GetUserRelationNum", request, ContentType.PROTOBUF);
   }

   @Override
   public final byte[] serialize(Object message) {
      return ((GetUserRelationNumReq)message).encode();
   }

   @Override
   public final Object parseResponse(byte[] bytes, ContentType contentType) {
      GetUserRelationNumRsp response;
      // A null body still yields a response, because decoding an empty array gives a message with
      // every field at its protobuf default; the content type is not checked on this path.
      if (bytes == null) {
         try { response = GetUserRelationNumRsp.ADAPTER.decode(new byte[0]); } catch (Throwable thrown) { throw rethrow(thrown); }
      } else {
         // Only protobuf bodies are decoded, so a non-null body with any other content type fails
         // with a RuntimeException before decoding starts.
         if(contentType != ContentType.PROTOBUF) {
            String message = "Not support json yet";
            throw new RuntimeException(message);
         }

         try {
            response = GetUserRelationNumRsp.ADAPTER.decode(bytes);
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      }

      return response;
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
