package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implemented by NoticeStub. fetchNotices takes a GetUploadInfoReq and fetchNoticeDetail takes a
 * ConfirmUploadInfoReq. Every option after priority may be null.
 */
public interface NoticeService extends Service {
  @NotNull
  Flow fetchNotices(@NotNull GetUploadInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchNoticeDetail(@NotNull ConfirmUploadInfoReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);
}
