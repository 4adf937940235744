package com.dalrarel.live.app.ui.game.hall;

import repository.GameHallRepository;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.match.UserMatchConfig;

import app.lorvotra.loader.CasualGameLoader;
import app.lorvotra.loader.EmitHallEventsCoroutine;
import app.lorvotra.loader.HallBannerLoader;
import app.lorvotra.loader.LoadHallPageCoroutine;
import app.lorvotra.loader.ScreenState;

import coroutines.LaunchedJob;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import lorvotra.LorvoTraBanner;
import lorvotra.LorvoTraFriend;
import lorvotra.LorvoTraGameRoom;

import session.SessionManager;

import state.StateList;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Loads the game hall into separate StateLists for rooms, banners, friends and match config, and
 * keeps the paging state.
 */
public final class LorvoTraViewModel extends BaseViewModel {
    public final StateList<UserMatchConfig> matchConfigLiveData;
    public Page page;
    public final StateList<LorvoTraBanner> profileLiveData;
    public final StateList<LorvoTraFriend> resultLiveData;
    public final GameHallRepository repository;
    public final StateList<LorvoTraGameRoom> stepLiveData;
    public final SessionManager sessionManager;

    public LorvoTraViewModel(GameHallRepository repository, SessionManager sessionManager) {
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.stepLiveData = new StateList<>();
        this.profileLiveData = new StateList<>();
        this.resultLiveData = new StateList<>();
        this.matchConfigLiveData = new StateList<>();
        this.page = new Page();
    }

    @Override // app.base2.BaseViewModel
    public final void handleEvent(ViewEvent viewEvent) {
        // Only ScreenState events are accepted; any other ViewEvent fails this cast.
        ScreenState screenState = (ScreenState) viewEvent;
        if (screenState instanceof ScreenState.Loading) {
            HallBannerLoader bannerLoader = new HallBannerLoader(this, null);
            EmptyCoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
            // Both job handles are passed to EmitHallEventsCoroutine, so both jobs have to be
            // launched before it.
            LaunchedJob launchWithContext = launchWithContext(dispatcher, bannerLoader);
            LaunchedJob launchWithContext2 = launchWithContext(dispatcher, new CasualGameLoader(this, null));
            launchWithContext(dispatcher, new EmitHallEventsCoroutine(launchWithContext, launchWithContext2, this, null));
            // Loading also loads the page with true, while Idle uses false.
            launchWithContext(dispatcher, new LoadHallPageCoroutine(true, this, null));
        } else if (screenState instanceof ScreenState.Idle) {
            LoadHallPageCoroutine pageLoader = new LoadHallPageCoroutine(false, this, null);
            launchWithContext(EmptyCoroutineContext.INSTANCE, pageLoader);
        }
    }
}
