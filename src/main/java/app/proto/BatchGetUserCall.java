/*
 * Serves two RPC methods through one BaseRequest subclass. The constructor picked by the request's
 * static type fixes the method name given to the superclass and sets a variant number. serialize
 * and parseResponse later switch on that number to choose the message type for encoding and
 * decoding. Both one-argument constructors default to protobuf.
 */
package app.proto;

import app.network4.BaseRequest;
import com.live.darling.libs.raynet.base.publish.ContentType;
import privilege.BatchGetUsingPrivilegeReq;
import privilege.BatchGetUsingPrivilegeRsp;

/**
 * Два запроса в одном классе: variant 0 — "BizUser.BatchGetUser",
 * variant 1 — "BagV2.BatchGetUsingPrivilege".
 **/

public final class BatchGetUserCall extends BaseRequest {
    /**
     * Set only by the constructors, to 0 or 1. Both switches use default rather than case 1, so
     * any other value behaves like 1.
     */
    public int variant;

    public BatchGetUserCall(String address,
                       BatchGetUserReq request) {
        this(address, request, ContentType.PROTOBUF);
    }

    public BatchGetUserCall(String address,
                       BatchGetUsingPrivilegeReq request) {
        this(address, request, ContentType.PROTOBUF);
    }

    public BatchGetUserCall(
                String address,
                BatchGetUserReq request,
                ContentType contentType
    ) {
        super(address, "BizUser.BatchGetUser", request, contentType);
        variant = 0;
    }

    public BatchGetUserCall(
                String address,
                BatchGetUsingPrivilegeReq request,
                ContentType contentType
    ) {
        super(address, "BagV2.BatchGetUsingPrivilege", request, contentType);
        // Until this line runs, variant holds the int default 0. During the super call, this
        // object still reads as the BatchGetUser variant.
        variant = 1;
    }
    
    @Override
    public final byte[] serialize(Object request) {
      switch (this.variant) {
        case 0:
            // The cast is unchecked. A request of the other variant's type throws
            // ClassCastException here.
            return ((BatchGetUserReq) request).encode();
        default:
            return ((BatchGetUsingPrivilegeReq) request).encode();
      }
    }

    @Override
    public final Object parseResponse(byte[] responseBody,
                                         ContentType contentType) {
      try {
        switch (this.variant) {
          case 0:
              final BatchGetUserRsp response0;
              if (responseBody == null) {
                // A null body decodes an empty buffer, which gives a response with every field at
                // its default. This path skips the content-type check, so a null body succeeds
                // even for JSON.
                response0 = BatchGetUserRsp.ADAPTER.decode(new byte[0]);
              } else {
                if (contentType != ContentType.PROTOBUF) throw new RuntimeException("Not support json yet");

                response0 = BatchGetUserRsp.ADAPTER.decode(responseBody);
              }
          return response0;
          default:
              final BatchGetUsingPrivilegeRsp response1;
              if (responseBody == null) {
                  response1 = BatchGetUsingPrivilegeRsp.ADAPTER.decode(new byte[0]);
              } else {
                  if (contentType != ContentType.PROTOBUF) throw new RuntimeException("Not support json yet");

                  response1 = BatchGetUsingPrivilegeRsp.ADAPTER.decode(responseBody);
              }
              return response1;
        }
      } catch (Throwable thrown) {
        // The throw keyword only satisfies the compiler. sneakyThrow never returns; it rethrows
        // the original Throwable, including the RuntimeException raised above.
        throw sneakyThrow(thrown);
      }
    }

    // Пробрасывает проверяемые исключения декодера без их объявления.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
