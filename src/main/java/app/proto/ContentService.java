/*
 * Declares eleven fetch calls over distinct request types, each returning a Flow and taking the
 * same trailing options. The nested ContentServiceCalls class fills in fixed options for three of
 * those calls, so their callers supply only the service, the request and an int priority. The
 * helpers go through the interface method, so whichever implementation is passed in decides how
 * the call is carried out.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentService extends Service {
  @NotNull
  Flow fetchArticle(@NotNull CheckBlackWordReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchGallery(@NotNull UnBlockUserReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchVideo(@NotNull GetBlockInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchAudio(@NotNull LookingForListReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchImage(@NotNull GetDataCenterInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchTopic(@NotNull GetUserInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchTag(@NotNull UpdateUserInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchCollection(@NotNull GetUserIdentityReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchPost(@NotNull BatchGetUserClientStatusReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchReply(@NotNull BatchGetUserIdentityReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * fetchDraft has no default helper, so callers must pass every option.
   */
  @NotNull
  Flow fetchDraft(@NotNull BlockUserReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  /**
   * Holds static helpers only. Each forwards to its matching interface method with a null
   * connection type, a null deadline, Priority.MIDDLE and an empty topic override.
   */
  final class ContentServiceCalls {
    /**
     * Returns the Flow typed as a Flow. Only priority comes from the caller.
     */
    public static Flow fetchPostDefault(@NotNull ContentService
        service, @NotNull BatchGetUserClientStatusReq request, int
        priority) {
      // Example: fetchPostDefault(service, req, 3) is the same call as service.fetchPost(req, 3,
      // null, null, Priority.MIDDLE, "").
      return service.fetchPost(request, priority, null, null,
          Priority.MIDDLE, "");
    }

    public static Flow fetchCollectionDefault(@NotNull
        ContentService service, @NotNull GetUserIdentityReq
        request, int priority) {
      // Uses the same defaults as fetchPostDefault. Only the target method and the request type
      // change.
      return service.fetchCollection(request, priority, null, null,
          Priority.MIDDLE, "");
    }

    public static Flow fetchTagDefault(@NotNull ContentService
        service, @NotNull UpdateUserInfoReq request, int priority) {
      // Changing a default here affects only callers of this helper, not direct calls to fetchTag.
      return service.fetchTag(request, priority, null, null,
          Priority.MIDDLE, "");
    }
  }
}
