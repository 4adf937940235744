/*
 * Ties the Follow.GetVisitorNum method name and the protobuf content type to a BaseRequest. It
 * encodes the outgoing GetVisitorNumReq and decodes the reply with the generated ADAPTER.
 */
package app.proto;

import app.network4.BaseRequest;
import com.live.darling.libs.raynet.base.publish.ContentType;

public final class GetVisitorNumRequest extends BaseRequest {
  public GetVisitorNumRequest(
      String host,
      GetVisitorNumReq req
  ) {
    super(
        host,
        "Follow.GetVisitorNum",
        req,
        ContentType.PROTOBUF);
  }

  @Override
  public Object parseResponse(byte[] bytes, ContentType
      contentType) {
    try {
      GetVisitorNumResponse response;
      // A null body yields a default GetVisitorNumResponse rather than an error.
      if (bytes == null) {
        return GetVisitorNumResponse.ADAPTER.decode(new byte[0]);
      } else {
        // Only PROTOBUF bodies are decoded. Any other content type fails with a RuntimeException
        // before the bytes are read.
        if (contentType != ContentType.PROTOBUF) {
          throw new RuntimeException("Not support json yet");
        }
        response = GetVisitorNumResponse.ADAPTER.decode(bytes);
      }
      return response;
    } catch (Throwable t) {
      // Decode failures, including the adapter's checked IOException, leave this method unwrapped
      // by way of sneakyThrow.
      throw sneakyThrow(t);
    }
  }

  @Override
  public byte[] serialize(Object payload) {
    GetVisitorNumReq req;
    // A payload of any other type fails here with a ClassCastException.
    req = (GetVisitorNumReq) payload;
    return req.encode();
  }

  // Rethrows any throwable, including checked decode errors, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }
}
