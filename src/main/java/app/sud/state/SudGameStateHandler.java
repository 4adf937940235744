/*
 * Declares the callbacks a game-state listener must implement. None has a default body, so each
 * implementation has to supply every method, even ones it ignores. Most take the engine's
 * ISudFSMStateHandle; onRoundConfig, onReset, onMoveEnd, onPause and onUpdateAll take none. A few
 * also receive a G2AState payload: the settlement, order, game, network or sound state, or the
 * player icon click data. Only onPlayerStateChanged returns a value.
 */
package app.sud.state;

import com.dalrarel.live.game.sud.model.G2AState;

import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * Callbacks for game state events, each given the engine's ISudFSMStateHandle.
 */
public interface SudGameStateHandler {
    /**
     * Receives three plain ints instead of a state handle, so an implementation has no handle to
     * act on in this callback.
     */
    void onRoundConfig(int currentRound, int totalRounds, int roundSeconds);

    void onRoundConfigEnd(ISudFSMStateHandle stateHandle);

    void onBetStart(ISudFSMStateHandle stateHandle);

    void onBetEnd(ISudFSMStateHandle stateHandle);

    void onCountdownStart(ISudFSMStateHandle stateHandle);

    void onCountdownEnd(ISudFSMStateHandle stateHandle);

    void onDrawStart(ISudFSMStateHandle stateHandle);

    void onDrawEnd(ISudFSMStateHandle stateHandle);

    void onEnterState(ISudFSMStateHandle stateHandle);

    void onPlayerIconClick(ISudFSMStateHandle stateHandle, G2AState.MGCommonSelfClickGamePlayerIcon data);

    void onFinishStart(ISudFSMStateHandle stateHandle);

    void onGameOver(ISudFSMStateHandle stateHandle);

    void onHintShow(ISudFSMStateHandle stateHandle);

    void onHintHide(ISudFSMStateHandle stateHandle);

    /**
     * No arguments, so an implementation must rely on its own state to know what to reset.
     */
    void onReset();

    void onIdleStart(ISudFSMStateHandle stateHandle);

    void onJoinStart(ISudFSMStateHandle stateHandle);

    void onJoinEnd(ISudFSMStateHandle stateHandle);

    void onLoadStart(ISudFSMStateHandle stateHandle);

    void onLoadEnd(ISudFSMStateHandle stateHandle);

    void onMatchStart(ISudFSMStateHandle stateHandle);

    void onMatchEnd(ISudFSMStateHandle stateHandle);

    void onNoticeShow(ISudFSMStateHandle stateHandle);

    void onNoticeHide(ISudFSMStateHandle stateHandle);

    void onOverlayHide(ISudFSMStateHandle stateHandle);

    void onPrepareStart(ISudFSMStateHandle stateHandle);

    void onPrepareEnd(ISudFSMStateHandle stateHandle);

    void onQuestionShow(ISudFSMStateHandle stateHandle);

    void onQuestionHide(ISudFSMStateHandle stateHandle);

    void onResultShow(ISudFSMStateHandle stateHandle);

    void onResultHide(ISudFSMStateHandle stateHandle);

    void onStartRound(ISudFSMStateHandle stateHandle);

    void onTurnStart(ISudFSMStateHandle stateHandle);

    void onUpdateTick(ISudFSMStateHandle stateHandle);

    /**
     * Receives the settlement payload together with the handle.
     */
    void onGameSettle(ISudFSMStateHandle stateHandle, G2AState.MGCommonGameSettle data);

    void onWaitStart(ISudFSMStateHandle stateHandle);

    void onExtraStart(ISudFSMStateHandle stateHandle);

    void onFinishEnd(ISudFSMStateHandle stateHandle);

    void onZoomStart(ISudFSMStateHandle stateHandle);

    void onAfterStart(ISudFSMStateHandle stateHandle);
    void onAfterEnd(ISudFSMStateHandle stateHandle);
    void onBreakStart(ISudFSMStateHandle stateHandle);
    void onBreakEnd(ISudFSMStateHandle stateHandle);
    void onCheckStart(ISudFSMStateHandle stateHandle);
    void onCheckEnd(ISudFSMStateHandle stateHandle);
    void onDealStart(ISudFSMStateHandle stateHandle);
    void onEndStart(ISudFSMStateHandle stateHandle);
    void onEndEnd(ISudFSMStateHandle stateHandle);
    void onFlipStart(ISudFSMStateHandle stateHandle);
    void onFlipEnd(ISudFSMStateHandle stateHandle);
    void onGlowStart(ISudFSMStateHandle stateHandle);
    void onHoldStart(ISudFSMStateHandle stateHandle);
    void onHoldEnd(ISudFSMStateHandle stateHandle);
    void onInviteEnd(ISudFSMStateHandle stateHandle);
    void onJackpotStart(ISudFSMStateHandle stateHandle);
    void onJackpotEnd(ISudFSMStateHandle stateHandle);
    void onKickStart(ISudFSMStateHandle stateHandle);
    void onKickEnd(ISudFSMStateHandle stateHandle);
    void onLockStart(ISudFSMStateHandle stateHandle);
    void onLockEnd(ISudFSMStateHandle stateHandle);
    void onMoveStart(ISudFSMStateHandle stateHandle);
    void onMoveEnd();
    void onNightEnd(ISudFSMStateHandle stateHandle);
    void onOpenStart(ISudFSMStateHandle stateHandle);
    void onOpenEnd(ISudFSMStateHandle stateHandle);
    /**
     * Like onReset, onMoveEnd and onUpdateAll, this callback takes no handle.
     */
    void onPause();
    /**
     * The handle parameter is named mgState here and in the network and sound callbacks, but it
     * has the same type as elsewhere.
     */
    void onGameStateChanged(ISudFSMStateHandle mgState, G2AState.MGCommonGameState data);
    void onQuitStart(ISudFSMStateHandle stateHandle);
    /**
     * The only callback with a result. The three strings have no descriptive names, so their
     * meaning is set by the caller.
     */
    boolean onPlayerStateChanged(ISudFSMStateHandle stateHandle, String first, String second, String third);
    /**
     * Carries the order payload alongside the handle.
     */
    void onCreateOrder(ISudFSMStateHandle stateHandle, G2AState.MGCommonGameCreateOrder orderInfo);
    void onRetryStart(ISudFSMStateHandle stateHandle);
    void onSpinEnd(ISudFSMStateHandle stateHandle);
    void onTickStart(ISudFSMStateHandle stateHandle);
    void onTickEnd(ISudFSMStateHandle stateHandle);
    void onUpdateAll();
    void onUpdateEnd(ISudFSMStateHandle stateHandle);
    void onVoteStart(ISudFSMStateHandle stateHandle);
    void onVoteEnd(ISudFSMStateHandle stateHandle);
    void onWinStart(ISudFSMStateHandle stateHandle);
    /**
     * Carries the network state payload alongside the handle.
     */
    void onNetworkStateChanged(ISudFSMStateHandle mgState, G2AState.MGCommonGameNetworkState data);
    
    void onXStart(ISudFSMStateHandle stateHandle);
    void onXEnd(ISudFSMStateHandle stateHandle);
    
    void onSoundStateChanged(ISudFSMStateHandle mgState, G2AState.MGCommonGameSoundState data);
    
    void onYEnd(ISudFSMStateHandle stateHandle);
    void onZoneChange(ISudFSMStateHandle stateHandle);
    void onZoomEnd(ISudFSMStateHandle stateHandle);
}
