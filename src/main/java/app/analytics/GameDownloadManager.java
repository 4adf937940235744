/*
 * Tracks on-device downloads of casual game types and defers room entry until a download finishes.
 * init attaches one DownloadResultHandler to each type's download flow. enterRoom records the
 * room, reports a start once per type and triggers the load. The handler then removes the recorded
 * room on success and posts it. Without init, nothing in this code consumes the download outcomes.
 */
package app.analytics;

import android.app.Application;

import androidx.compose.material3.o0_2;

import app.fetch.CasualGameManager;
import app.game.sud.GameCodeSessionHolder;
import app.storage.DeviceGameStore;

import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo;

import event.flow.EventFlowKt;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class GameDownloadManager implements CasualGameManager {
    /**
     * 查询该游戏类型是否已下载完成
     * @param type 休闲游戏类型
     */
    @Override
    public final boolean isAvailable(CasualGameType type) {
        // Defaults to false when no download was ever recorded for this code.
        return DeviceGameStore.INSTANCE.getReader().getBoolean(
                "game_type_downloaded(" + type.getGameCode() + ")",
                false);
    }

    /**
     * 等待游戏下载完成后再进房的房间信息
     */
    public final LinkedHashMap<CasualGameType, GameRoomEnterInfo> pendingEnterInfo = new LinkedHashMap<>();

    /**
     * 记录已上报开始日志的游戏类型
     * （避免重复上报）
     */
    public final HashSet<CasualGameType> startedTypes = new HashSet<>();

    @Override
    public final void init(Application context) {
        /* 遍历所有休闲游戏类型，监听每个游戏的下载状态 */
        for (CasualGameType type : CasualGameType.values()) {
            // A null continuation is passed because this instance only serves as a template. Each
            // emission builds a fresh handler through create.
            DownloadResultHandler dm = new DownloadResultHandler(this, type, context, null);

            EventFlowKt.collectEach(GameCodeSessionHolder.observe(type.getMgId()), dm);
        }
    }

    @Override
    public final void enterRoom(CasualGameType type, GameRoomEnterInfo roomEnterInfo) {
        /* 记录待进入的房间信息 */
        pendingEnterInfo.put(type, roomEnterInfo);

        /* 上报游戏开始行为日志 */
        if (!startedTypes.contains(type)) {
            startedTypes.add(type);
            // The start report is sent only on the first call for each type during this manager's
            // lifetime.
            o0_2.reportGameDownload(type.getGameCode(), "start", "success", null, 24);
        }

        GameCodeSessionHolder holder = GameCodeSessionHolder.INSTANCE;
        holder.getClass();
        GameCodeSessionHolder.load(type.getMgId());
    }
}
