/*
 * View model for the game hall that keeps banners, friends, games and match configs in Compose
 * snapshot lists, along with a Page object. handleEvent accepts only ScreenState events. Loading
 * starts the banner and casual-game loads at the same time as async jobs and passes both Deferred
 * handles to emitHallEvents. It then loads the hall page with true. Idle only loads the hall page
 * with false. The loaders receive this view model, so they share its lists and its page.
 */
package com.dalrarel.live.app.ui.game.hall;

import app.fetch.CasualGameListLoader;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.match.UserMatchConfig;

import app.lorvotra.loader.CasualGameLoaderKt;
import app.lorvotra.loader.EmitHallEventsCoroutineKt;
import app.lorvotra.loader.HallBannerLoaderKt;
import app.lorvotra.loader.LoadHallPageCoroutineKt;
import app.lorvotra.loader.ScreenState;

import androidx.compose.material3.o0_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import lorvotra.GameHallBanner;
import lorvotra.GameHallFriend;
import lorvotra.GameHallGame;

import app.banner.BannerRepository;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LorvoTraViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {
    /**
     * SnapshotStateList changes are seen by Compose readers, so loaders can update these lists and
     * the UI that reads them recomposes.
     */
    public final SnapshotStateList<UserMatchConfig> matchConfigs;
    /**
     * Starts as a fresh Page and is not final, so it can be replaced after construction.
     */
    public Page page;
    public final SnapshotStateList<GameHallBanner> banners;
    public final SnapshotStateList<GameHallFriend> friends;
    public final CasualGameListLoader repository;
    public final SnapshotStateList<GameHallGame> games;
    public final BannerRepository bannerRepository;

    public LorvoTraViewModel(CasualGameListLoader repository, BannerRepository bannerRepository) {
        this.repository = repository;
        this.bannerRepository = bannerRepository;
        this.games = new SnapshotStateList<>();
        this.banners = new SnapshotStateList<>();
        this.friends = new SnapshotStateList<>();
        this.matchConfigs = new SnapshotStateList<>();
        this.page = new Page();
    }

    @Override // app.base2.BaseViewModel
    public final void handleEvent(ViewEvent viewEvent) {
        // The cast means any ViewEvent that is not a ScreenState throws ClassCastException.
        // ScreenState values other than Loading and Idle fall through with no action.
        ScreenState screenState = (ScreenState) viewEvent;
        if (screenState instanceof ScreenState.Loading) {
            EmptyCoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
            // Banners and casual games load concurrently in the scope returned by o0_2.r2(this).
            // CoroutineStart.DEFAULT starts both jobs immediately.
            Deferred launchWithContext = BuildersKt.async(o0_2.r2(this), dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> HallBannerLoaderKt.loadHallBanners(this, continuation));
            Deferred launchWithContext2 = BuildersKt.async(o0_2.r2(this), dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> CasualGameLoaderKt.loadCasualGames(this, continuation));
            // emitHallEvents receives both Deferred handles, so it is the coroutine that waits on
            // the banner and game results. The page load below starts without waiting for them.
            launchWithContext(dispatcher, (scope, continuation) -> EmitHallEventsCoroutineKt.emitHallEvents(this, launchWithContext, launchWithContext2, continuation));
            launchWithContext(dispatcher, (scope, continuation) -> LoadHallPageCoroutineKt.loadHallPage(this, true, continuation));
        } else if (screenState instanceof ScreenState.Idle) {
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadHallPageCoroutineKt.loadHallPage(this, false, continuation));
        }
    }
}
