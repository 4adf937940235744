/*
 * Kotlin suspend lambda that reacts to one game type's download outcome. create copies the
 * captured manager, type and application into a fresh instance and stores the emitted
 * DownloadInfo. invoke then runs invokeSuspend, which completes without suspending. On success it
 * records the type as downloaded, enters any pending room and reports the result. On failure it
 * shows a toast and reports the error code.
 */
package app.analytics;

import android.app.Application;

import androidx.compose.material3.o0_2;

import app.game.sud.DownloadInfo;
import app.game.sud.Outcome;
import app.logging.AppLogger;
import app.pagecache.NotifyFlows;
import app.storage.DeviceGameStore;

import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import mapper.OrientationLabels;

public final class DownloadResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameDownloadManager manager;
    public final CasualGameType type;
    public final Application application;
    /**
     * Set only by create. invokeSuspend casts it to DownloadInfo, so it must be assigned before
     * the body runs.
     */
    public Object downloadResult; /* Type: app.game.sud.DownloadInfo */

    /**
     * Super arity 2 matches Function2: the emitted value plus the continuation.
     */
    public DownloadResultHandler(GameDownloadManager dm, CasualGameType type, Application context, Continuation<? super DownloadResultHandler> continuation) {
        super(2, (Continuation) continuation);

        this.manager = dm;
        this.type = type;
        this.application = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DownloadResultHandler result = new DownloadResultHandler(manager, type, application, (Continuation) continuation);
        result.downloadResult = obj;
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emission gets its own instance, so the downloadResult of concurrent runs never
        // mixes.
        return ((DownloadResultHandler) (Continuation) create((DownloadInfo) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        /* 处理不同的下载状态 */
        Outcome state = ((DownloadInfo)downloadResult).getState();

        if (state instanceof Outcome.Success) {
            /* 标记该游戏类型已下载 */
            manager.getClass();
            // Writes the same key that GameDownloadManager.isAvailable reads. For example, a game
            // code X yields "game_type_downloaded(X)", and isAvailable then returns true for that
            // type.
            DeviceGameStore.INSTANCE.getSharedEditor().putBoolean("game_type_downloaded(" + type.getGameCode() + ")", true);

            /* 下载成功后进房 */
            GameRoomEnterInfo roomEnterInfo = manager.pendingEnterInfo.remove(type);
            AppLogger.instance.info("GameDownloadManager", "download state " + type + " finish " + roomEnterInfo);
            if (roomEnterInfo != null) {
                NotifyFlows.GuideNotifyFlows.INSTANCE.getPendingGuideEmitter().post(roomEnterInfo);
            }

            /* 上报下载成功日志 */
            o0_2.reportGameDownload(type.getGameCode(), "end", "success", null, 24);

        } else if (state instanceof Outcome.Fail) {
            /* 提示下载失败 */
            int nameRes = OrientationLabels.getGameTypeNameRes(type);
            // The toast embeds the localized game type name, resolved through OrientationLabels,
            // into the l3 string.
            o0_2.showToast(application.getString(com.live.darling.R.string.l3, application.getString(nameRes)));
            AppLogger.instance.error("GameDownloadManager", type + " fail");
            o0_2.reportGameDownload(type.getGameCode(), "end", "fail", String.valueOf(((Outcome.Fail) ((DownloadInfo)downloadResult).getState()).errCode), 16);
        }

        // States other than Success and Fail fall through to here and do nothing.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
