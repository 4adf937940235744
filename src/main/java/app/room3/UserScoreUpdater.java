/*
 * Coroutine body that installs a new list of user scores into the view model's score-list flow,
 * versioned by the captured score value, and then writes each score onto the seat of the matching
 * user. A list is accepted only when its version is strictly newer than the stored one; otherwise
 * it is logged and nothing changes. create and invoke copy the captured values into a fresh
 * instance and then run it with Unit.
 */
package app.room3;

import keyevent.EventSink;

import com.live.darling.data.model.room.RoomUserInfo;
import com.live.darling.data.model.room.UserScoreInfo;
import com.live.darling.data.model.user.BizUserInfo;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.logging.AppLogger;

import kotlinx.coroutines.CoroutineScope;

import seat.state.SeatState;

import app.chat4.TimeObject;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UserScoreUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Used as the version of userScores: it is compared with the TimeObject timestamp and stored
     * as that timestamp, not shown as a score.
     */
    public final long score;
    public final SeatListDataProvider viewModel;
    public final List<UserScoreInfo> userScores;

    public UserScoreUpdater(long score, SeatListDataProvider viewModel, List<UserScoreInfo> userScores, Continuation continuation) {
        super(2, continuation);
        this.score = score;
        this.viewModel = viewModel;
        this.userScores = userScores;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserScoreUpdater(this.score, this.viewModel, this.userScores, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserScoreUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SeatListDataProvider provider = this.viewModel;
        MutableStateFlow scoreListState = provider.getScoreListState();
        // Strictly newer only: with 10 stored, an incoming 12 is applied and an incoming 10 is
        // logged.
        if (this.score > ((TimeObject) scoreListState.getValue()).getTimestamp()) {
            scoreListState.setValue(new TimeObject<>(this.userScores, this.score));
            // Reads back the list that was just stored, which is the captured userScores.
            Iterable scores = (Iterable) ((TimeObject) scoreListState.getValue()).getData();
            List<UserScoreInfo> validScores = new ArrayList<>();

            for (Object element : scores) {
                // Entries with uid 0 are dropped here, so they never reach a seat.
                if (((UserScoreInfo) element).getUid() != 0L) validScores.add((UserScoreInfo) element);
            }

            // Show each score on the seat taken by the same user.
            for (UserScoreInfo userScore : validScores) {
                long uid = userScore.getUid();
                SeatState find = null;
                if (uid != 0L) {
                    // Linear scan of the seat list for each score. The first seat whose room user
                    // has a base user with the same uid wins. Seats with no room user or base user
                    // are passed over.
                    Iterator<SeatState> it = provider.getSeatList().iterator();
                    while (it.hasNext()) {
                        SeatState seat = it.next();
                        RoomUserInfo roomUserInfo = seat.getSeatInfo().getRoomUserInfo();
                        BizUserInfo baseUser;
                        if (roomUserInfo != null && (baseUser = roomUserInfo.getBaseUser()) != null && baseUser.getUid() == uid) {
                            find = seat;
                            break;
                        }
                    }
                }
                SeatState info = find;
                // Users without a seat get no text, and seats with no matching score keep their
                // previous text.
                if (info != null) {
                    String formattedScore = EventSink.formatCompactNumber(userScore.getScore());
                    info.getText().setValue(formattedScore);
                }
            }
        } else {
            AppLogger.INSTANCE.d("updateUserScore", "update not set per:" + ((TimeObject) scoreListState.getValue()).getTimestamp() + " cur:" + this.score);
        }
        return kotlin.Unit.INSTANCE;
    }
}
