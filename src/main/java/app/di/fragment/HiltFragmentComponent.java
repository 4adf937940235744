/*
 * Acts as the Hilt fragment component and implements the fragment-side injector, entry-point and
 * listener interfaces, so code can cast the component to whichever one it needs. It holds nothing
 * but the activity component it was built from. Its only non-empty method passes the view-model
 * factory request up to that activity component. Construction goes through the nested Builder: the
 * caller hands in a fragment, which is dropped, then build() wraps the same activity component in
 * a new instance.
 */
package app.di.fragment;

import androidx.fragment.app.Fragment;

import app.base.ActivityComponentImpl;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component FragmentComponentManager builds for every Hilt fragment, through
 * ActivityComponentImpl.fragmentComponentBuilder(). The fragments' view-model factories come from
 * the activity component's; the injectors the fragment bases cast it to have empty bodies, as the
 * activity component's have (the fragments take their view models through the factory).
 */
public final class HiltFragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.avatar.FragmentInjector,
        app.bag3.FragmentInjector,
        app.call3.FragmentInjector,
        app.call3.ServiceInjector,
        app.call3.ViewInjector,
        app.chat.ui.ActivityInjector,
        app.chat.ui.ComponentInjector,
        app.chatlist.ChatDialogFragmentInjector,
        app.chatlist.ChatFragmentInjector,
        app.chatlist.ChatScreenFragmentInjector,
        app.debug.InjectableSetup,
        app.di.fragment.FragmentInjector,
        app.fragment2.FragmentInjector,
        app.discover.FragmentInjectorH,
        app.discover.FragmentInjectorL,
        app.discover.FragmentInjectorO,
        app.discover.FragmentInjectorS,
        app.game.casual.ActivityComponentInjector,
        app.game.casual.FragmentComponentInjector,
        app.hilt.DialogEntryPoint,
        app.hilt.FragmentEntryPoint,
        app.hilt.SheetEntryPoint,
        app.hilt.ViewEntryPoint,
        app.home.FragmentInjector,
        app.live.game.HiltInjectable,
        app.live.gift.BottomBarComponentInjector,
        app.live.gift.ChatMessageFragmentInjector,
        app.live.gift.RoomPanelFragmentInjector,
        app.live.gift.ValbeVikFragmentInjector,
        app.live.room3.ChatRoomFragmentInjector,
        app.live.room3.RoomFragmentInjector,
        app.login.ui.ActivityEntryPoint,
        app.lorvotra.loader.Listener,
        app.privilege.ui.ContentLoadListener,
        app.privilege.ui.ReadyListener,
        app.privilege.ui.ShowListener,
        app.relation.ActivityInjectCallback,
        app.relation.AttachCallback,
        app.relation.FragmentInjectCallback,
        app.relation.HiltInjectCallback,
        app.room.mine.DetailComponent,
        app.room.mine.ProfileComponent,
        app.room.mine.RecommendComponent,
        app.room.mine.SearchComponent,
        app.room.mine.SettingsComponent,
        app.room.mine.TabComponent,
        app.room.ui4.ComponentInjectable,
        app.room.ui4.DialogInjectable,
        app.room.ui4.FragmentReadyListener,
        app.room.ui4.Injectable,
        app.room.ui4.Resettable,
        app.web.WebFragmentInjector,
        call.ui.CallFragmentInjector,
        call.ui.CallMemberInjector,
        call.ui.CallSceneInjector,
        call.ui.ControlInjector,
        call.ui.LiveFragmentInjector,
        call.ui.VideoCallInjector,
        com.live.darling.design.dialog.FragmentInjector,
        gift.Refreshable,
        gift.panel.FragmentInjector,
        live.seat.SeatInjectListener,
        wallet.ui.FragmentInjector {

    // Public and final, so it is set once per instance; every component from one builder shares
    // this activity component.
    public final ActivityComponentImpl activityComponent;

    public HiltFragmentComponent(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means no factory state lives here; the result is whatever the activity
        // component returns at the time of the call.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    // In Java one method satisfies every implemented interface that declares the same signature,
    // so this single inject() serves all of them that declare inject().
    @Override
    public void inject() {}

    @Override
    public void injectBottomBarComponent() {}

    @Override
    public void injectCallFragment() {}

    @Override
    public void injectCallMember() {}

    @Override
    public void injectCallScene() {}

    @Override
    public void injectChatDialogFragment() {}

    @Override
    public void injectChatFragment() {}

    @Override
    public void injectChatMessageFragment() {}

    @Override
    public void injectChatScreenFragment() {}

    @Override
    public void injectControl() {}

    @Override
    public void injectDetail() {}

    @Override
    public void injectDialog() {}

    @Override
    public void injectFragment() {}

    // This overload is a distinct method from the no-argument injectFragment(), chosen by its
    // InputDialogFragment parameter, and it ignores the fragment it receives.
    @Override
    public void injectFragment(com.live.darling.design.dialog.InputDialogFragment inputDialogFragment) {}

    @Override
    public void injectLiveFragment() {}

    @Override
    public void injectProfile() {}

    @Override
    public void injectRecommend() {}

    @Override
    public void injectRoomFragment() {}

    @Override
    public void injectRoomPanelFragment() {}

    @Override
    public void injectSearch() {}

    @Override
    public void injectService() {}

    @Override
    public void injectSettings() {}

    @Override
    public void injectSheet() {}

    @Override
    public void injectTab() {}

    @Override
    public void injectValbeVikFragment() {}

    @Override
    public void injectVideoCall() {}

    @Override
    public void injectView() {}

    @Override
    public void injectWebFragment() {}

    // The on-prefixed callbacks below come from the listener interfaces; with empty bodies, a
    // caller notified through this component sees no effect.
    @Override
    public void onActivityInjected() {}

    @Override
    public void onEvent() {}

    @Override
    public void onFragmentInjected() {}

    @Override
    public void onFragmentReady() {}

    @Override
    public void onHiltInjected() {}

    @Override
    public void onInject() {}

    @Override
    public void onLoaded() {}

    @Override
    public void onReady() {}

    @Override
    public void onShow() {}

    // refresh() and reset() follow the same rule: one empty body covers every listed interface
    // that declares that name with no arguments.
    @Override
    public void refresh() {}

    @Override
    public void reset() {}

    /**
     * The builder ActivityComponentImpl hands out; the fragment is not kept, nothing reads it.
     */
    public static final class Builder implements FragmentComponentBuilder {
        /**
         * Kept so each build() can pass it to a new component.
         */
        private final ActivityComponentImpl activityComponent;

        public Builder(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        /**
         * The fragment argument is dropped and this builder returned, so the chain
         * fragment(f).build() works and every fragment gets an equivalent component.
         */
        @Override
        public Builder fragment(Fragment fragment) {
            return this;
        }

        /**
         * Each call constructs a new instance, so two builds from one builder give distinct
         * objects that share the same activity component.
         */
        @Override
        public HiltFragmentComponent build() {
            return new HiltFragmentComponent(activityComponent);
        }
    }
}
