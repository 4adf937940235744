package app.proto;

import app.sharing.Flow;
import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentService extends Service {
  @NotNull
  GiftCall fetchArticle(@NotNull CheckBlackWordReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchGallery(@NotNull UnBlockUserReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchVideo(@NotNull GetBlockInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchAudio(@NotNull LookingForListReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchImage(@NotNull GetDataCenterInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchTopic(@NotNull GetUserInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchTag(@NotNull UpdateUserInfoReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchCollection(@NotNull GetUserIdentityReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * fetchPost and fetchReply take the two batch requests. Callers pick between them by request
   * type, since the names do not describe the payload.
   */
  @NotNull
  GiftCall fetchPost(@NotNull BatchGetUserClientStatusReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchReply(@NotNull BatchGetUserIdentityReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchDraft(@NotNull BlockUserReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  /**
   * Shortcuts exist for only three of the ten calls. Each uses fixed defaults: null connection
   * type, null deadline, Priority.MIDDLE and an empty topic override.
   */
  final class ContentServiceCalls {
    /**
     * Returns the GiftCall typed as a Flow. Only priority comes from the caller.
     */
    public static Flow fetchPostDefault(@NotNull ContentService
        service, @NotNull BatchGetUserClientStatusReq request, int
        priority) {
      return service.fetchPost(request, priority, null, null,
          Priority.MIDDLE, "");
    }

    public static Flow fetchCollectionDefault(@NotNull
        ContentService service, @NotNull GetUserIdentityReq
        request, int priority) {
      return service.fetchCollection(request, priority, null, null,
          Priority.MIDDLE, "");
    }

    /**
     * Uses the same defaults as the other helpers here. Change them together so calls made through
     * this class stay consistent.
     */
    public static Flow fetchTagDefault(@NotNull ContentService
        service, @NotNull UpdateUserInfoReq request, int priority) {
      return service.fetchTag(request, priority, null, null,
          Priority.MIDDLE, "");
    }
  }
}
