/*
 * Declares two Flow-returning calls: fetchStream over a ListFeedbackCategoryReq and
 * fetchStreamHistory over a CreateFeedbackReq. LiveStub implements both by wrapping call objects.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StreamService extends Service {
  @NotNull
  Flow fetchStream(@NotNull ListFeedbackCategoryReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchStreamHistory(@NotNull CreateFeedbackReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
