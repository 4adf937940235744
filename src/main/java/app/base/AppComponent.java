/*
 * Builds and hands out the app's repositories, RPC clients and local stores from the five modules
 * passed in. The constructor makes one provider field per index from 0 to 64 with
 * ProviderFactory.create, and SwitchingProvider.get has one case per index that builds the
 * matching object. Many cases read a ServiceHost's three strings, wrap them with a ConnectionType
 * in an RPC client class and pass that client to a repository constructor. Some cases read other
 * provider fields of the component, so resolving one index can pull in others: index 26 resolves
 * 5, which resolves 6. The public accessors read these fields, and several of them share one
 * provider, differing only in the type they return.
 */
package app.base;

import android.content.Context;

import java.util.Set;

import stubmodule.StubModule;
import androidx.compose.material.v1_2;
import androidx.compose.material3.o0_2;

import application.AppModule;

import app.banner.BannerRepository;

import app.call2.CallApi;
import app.call2.CallRepositoryImpl;
import app.call2.FakeCallApi;
import app.call2.FakeCallTickRepository;
import app.call2.MatchApi;
import app.call2.MatchRepositoryImpl;

import stubmodule.NetworkModule;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.common.collect.ImmutableSet;
import com.live.darling.data.database.CommonDb;
import com.live.darling.data.network.ServiceHost;
import com.live.darling.data.repo.common.CommonRepo;
import com.live.darling.libs.raynet.base.publish.ConnectionType;

import common.CommonCache;
import common.CommonEvents;
import common.ConfigRepository;
import common.ContactRepository;

import config.LocalConfig;
import config.LocalConfigImpl;

import core.ProviderFactory;
import animation.core.SharedUtils;

import app.data.local.MusicDao;
import dao.UserDao;

import app.discover2.SwipeCardRepository;

import app.url.BatchUserInfoFetcher;

import event.ActivityCenterRepository;
import event.EventDetailRepository;
import event.EventRepository;

import feed.FeedRepository;

import app.files.AudioFileCopier;
import app.files.ImageDataSource;
import app.files.ImageFileSaver;
import app.files.LocalMusicSource;

import gift.GiftCache;
import gift.GiftRepository;
import gift.GiftSendRepository;
import gift.GiftState;

import javax.inject.Provider;

import persistence.DbModule;

import privilege.PrivilegeEventRepository;
import app.bag2.PrivilegeRepository;

import app.feed.BusyRecommendRepository;
import feed.RecommendRepository;

import push.TokenRepository;
import remote.PushClient;

import app.telemetry2.ReportService;
import app.telemetry2.AppReporter;

import room.RoomCoverRepository;
import app.room2.RoomSettingsApi;
import room.RoomProfileRepository;
import room.RoomRelationRepository;
import app.room2.RoomRemoteRepository;
import app.room2.RoomRepository;
import app.room2.RoomUserRepositoryImpl;

import androidx.room.Room;

import app.room2.RoomListRepository;

import relation.RelationQueryFactory;
import relation.RelationRequestFactory;
import relation.RelationStreamFactory;

import social.FollowRepository;
import social.FriendRepository;

import storage.StorageModule;

import app.live.room.BizUserServiceProvider;
import app.live.room.MenuServiceProvider;
import app.live.room.ServiceInfoFactory;

import app.proto.ProxyRpcClient;
import stubs.EventStub;
import stubs.FeedStub;
import app.proto.GiftStub;
import app.proto.LiveStub;
import app.proto.BagRpcClient;
import app.proto.MessageStub;
import app.proto.CommentStub;
import app.proto.RpcCallFactory;
import app.proto.RequestFactory;
import app.proto.XrRpcClient;
import app.proto.NoticeStub;
import app.proto.RpcStub;
import nearby.pages.NearbyRepository;
import app.fetch.CasualGameListLoader;
import app.proto.FollowStubV2;

import tracking.Tracker;

import app.fileupload.FileUploadRepository;
import app.fileupload.FileUploader;

import app.user2.InitUserRepository;
import app.user2.LookingItemRepository;
import app.user2.ProfileRepository;
import user.UserAccountRepository;
import app.user2.UserRepo;
import user.UserProfileRepository;
import app.user2.UserRelationRepository;

import app.bag2.BagRepository;
import app.bag2.BagRepositoryImpl;
import app.data.remote.RoomApiService;
import app.easteregg.FeedbackHolder;
import app.easteregg.FeedbackTargetMapper;
import app.fetch.ResponseRepository;
import app.fetch.StringQuery;
import app.gift.GiftDefaults;
import app.gift.GiftSender;
import app.gift.GiftWrapper;
import app.gift.PersonalDbHolder;
import app.proto.BizRpcClient;
import app.proto.FollowStub;
import app.proto.SendGiftRpcClient;
import app.room2.MessageSender;
import app.room2.RoomMessageApi;
import app.user2.UrlCenterLoader;
import relation.RelationServiceFactory;

import dagger.internal.Preconditions;


import app.wallet2.WalletRepository;

/**
 * Keeps the modules and the provider fields together so that SwitchingProvider can reach both
 * through one reference. Each accessor below returns whatever its provider's get yields, cast to
 * the accessor's declared type.
 */
public final class AppComponent extends SingletonComponent implements app.di.AppComponents {
    /**
     * Refers to this same object; retainedComponentBuilder hands it on. SwitchingProvider reaches
     * modules, context and sibling providers through the component it is given.
     */
    public final AppComponent self = this;
    /**
     * Used only through getClass() null guards and as the argument to BizUserServiceProvider,
     * ServiceInfoFactory and MenuServiceProvider; if it is null, the first case that touches it
     * throws NullPointerException.
     */
    public final StubModule module;
    /**
     * Its context field is null-checked with Preconditions.checkNotNull in cases 5, 6, 8, 24, 26,
     * 28, 32, 38, 40, 42, 43, 44 and 46; a null context throws NullPointerException from those
     * cases.
     */
    public final AppModule appModule;
    /**
     * Touched only by getClass() guards in cases 7, 8 and 38; the database itself is obtained in
     * case 8 through CommonDb and Room.
     */
    public final DbModule dbModule;
    public final NetworkModule networkModule;
    public final StorageModule storageModule;
    /**
     * Index 0 builds app.room2.RoomRepository, which is a different class from the
     * app.data.remote.RoomRepository built at index 50.
     */
    public Provider<RoomRepository> roomRepositoryProvider;
    /**
     * Index 1 builds an AppReporter; reportRepository, provideReportRepository and getDataSource
     * all read this field and return the value as ReportService.
     */
    public Provider<AppReporter> reportRepositoryProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Index 3; walletRepository, provideWalletRepository and getWalletService all read this one
     * field.
     */
    public Provider<WalletRepository> walletRepositoryProvider;
    public Provider<LocalConfigImpl> localConfigProvider;
    /**
     * Index 6; case 5 reads this field to get the uploader it wraps, so this provider is resolved
     * whenever index 5 is.
     */
    public Provider<FileUploader> fileUploaderProvider;
    public Provider<FileUploadRepository> fileUploadRepositoryProvider;
    /**
     * Index 8 yields the process-wide CommonDb; cases 7, 38 and 40 read this field, so any of them
     * can be the first to build the database.
     */
    public Provider<CommonDb> commonDbProvider;
    /**
     * Index 7; case 17 also reads this field, so UserRelationRepository depends on UserRepo and,
     * through it, on the database.
     */
    public Provider<UserRepo> userInfoRepositoryProvider;
    public Provider<CommonCache> commonCacheProvider;
    public Provider<GiftCache> giftCacheProvider;
    public Provider<PrivilegeRepository> privilegeRepositoryProvider;
    /**
     * Index 12; matchRepository returns this value typed as MatchApi.
     */
    public Provider<MatchRepositoryImpl> matchRepositoryProvider;
    public Provider<FriendRepository> friendRepositoryProvider;
    /**
     * Index 14; callRepository, provideCallRepository and getCallApi all return this value typed
     * as CallApi.
     */
    public Provider<CallRepositoryImpl> callRepositoryProvider;
    public Provider<GiftRepository> giftRepositoryProvider;
    public Provider<FollowRepository> followRepositoryProvider;
    public Provider<UserRelationRepository> userRelationRepositoryProvider;
    public Provider<FeedRepository> feedRepositoryProvider;
    /**
     * Index 19; fakeCallRepository and getFakeCallApi both return this value as FakeCallApi.
     */
    public Provider<FakeCallTickRepository> fakeCallRepositoryProvider;
    /**
     * Index 20 builds a BusyRecommendRepository from two stubs; recommendRepository returns it
     * typed as RecommendRepository.
     */
    public Provider<BusyRecommendRepository> recommendRepositoryProvider;
    public Provider<UserAccountRepository> userAccountRepositoryProvider;
    public Provider<Tracker> trackerProvider;
    public Provider<CommonRepo> commonRepoProvider;
    public Provider<ImageDataSource> imageDataSourceProvider;
    public Provider<UserProfileRepository> userProfileRepositoryProvider;
    /**
     * Index 26 builds a RoomCoverRepository for this field, which reaches callers typed as
     * RoomSettingsApi.
     */
    public Provider<RoomSettingsApi> roomCoverRepositoryProvider;
    public Provider<PrivilegeEventRepository> privilegeEventRepositoryProvider;
    public Provider<ImageFileSaver> imageFileSaverProvider;
    public Provider<InitUserRepository> initUserRepositoryProvider;
    public Provider<CommonEvents> commonEventsProvider;
    public Provider<BannerRepository> bannerRepositoryProvider;
    public Provider<RoomProfileRepository> roomProfileRepositoryProvider;
    public Provider<RoomUserRepositoryImpl> roomUserRepositoryProvider;
    public Provider<EventRepository> eventRepositoryProvider;
    public Provider<EventDetailRepository> eventDetailRepositoryProvider;
    public Provider<GiftSendRepository> giftSendRepositoryProvider;
    public Provider<GiftState> giftStateProvider;
    public Provider<LocalMusicSource> localMusicSourceProvider;
    public Provider<RoomListRepository> roomListRepositoryProvider;
    public Provider<AudioFileCopier> audioFileCopierProvider;
    /**
     * Index 41; getRepository returns this value typed as app.room2.RoomApi.
     */
    public Provider<RoomRemoteRepository> roomRemoteRepositoryProvider;
    /**
     * Index 42 builds app.privilege.PrivilegeRepository, a different class from the
     * app.bag2.PrivilegeRepository built at index 11 for privilegeRepositoryProvider.
     */
    public Provider<app.privilege.RechargeRepository> vipRepositoryProvider;
    public Provider<ConfigRepository> configRepositoryProvider;
    public Provider<RoomRelationRepository> roomRelationRepositoryProvider;
    public Provider<ActivityCenterRepository> activityCenterRepositoryProvider;
    public Provider<ContactRepository> contactRepositoryProvider;
    public Provider<SwipeCardRepository> swipeCardRepositoryProvider;
    public Provider<LookingItemRepository> lookingItemRepositoryProvider;
    // Providers the view models take (ids 49 and up), made the same way.
    public Provider<BagRepository> bagRepositoryProvider;
    public Provider<RoomApiService> roomApiServiceProvider;
    public Provider<RoomMessageApi> roomMessageApiProvider;
    /**
     * Index 52 builds the chat package's UserInfoRepository, which localConfig() returns.
     */
    public Provider<app.chat.UserInfoRepository> chatUserInfoRepositoryProvider;
    /**
     * Index 53 builds a UrlCenterLoader on the BizUser connection.
     */
    public Provider<UrlCenterLoader> conversationRepositoryProvider;
    public Provider<FeedbackHolder> feedbackHolderProvider;
    public Provider<FeedbackTargetMapper> feedbackTargetMapperProvider;
    public Provider<GiftSender> giftSenderProvider;
    public Provider<GiftWrapper> giftWrapperProvider;
    public Provider<PersonalDbHolder> personalDbHolderProvider;
    public Provider<ResponseRepository> responseRepositoryProvider;
    public Provider<StringQuery> stringQueryProvider;
    public Provider<GiftDefaults> giftDefaultsProvider;
    public Provider<TokenRepository> tokenRepositoryProvider;
    /**
     * Indices 63 and 64 are the last two; these fields drop the Provider suffix the others carry
     * but are built the same way.
     */
    public Provider<NearbyRepository> nearbyRepository;
    public Provider<CasualGameListLoader> fetchRepository;

    /**
     * The module fields are assigned before any provider is created, so no provider can see a null
     * module field left over from construction order.
     */
    public AppComponent(AppModule appModule, NetworkModule networkModule, DbModule dbModule,
            StubModule module, StorageModule storageModule) {
        this.module = module;
        this.appModule = appModule;
        this.dbModule = dbModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        // Each provider's index must equal the case label in SwitchingProvider.get that builds its
        // type. Indices 0 to 62 are all in use; a new dependency needs a new field, a new index
        // here and a matching case.
        roomRepositoryProvider = ProviderFactory.create(this, 0);
        reportRepositoryProvider = ProviderFactory.create(this, 1);
        profileRepositoryProvider = ProviderFactory.create(this, 2);
        walletRepositoryProvider = ProviderFactory.create(this, 3);
        localConfigProvider = ProviderFactory.create(this, 4);
        // Index 6 is created before index 5 and index 8 before index 7 below, so the provider each
        // of those cases reads is already assigned when the dependent one is made.
        fileUploaderProvider = ProviderFactory.create(this, 6);
        fileUploadRepositoryProvider = ProviderFactory.create(this, 5);
        commonDbProvider = ProviderFactory.create(this, 8);
        userInfoRepositoryProvider = ProviderFactory.create(this, 7);
        commonCacheProvider = ProviderFactory.create(this, 9);
        giftCacheProvider = ProviderFactory.create(this, 10);
        privilegeRepositoryProvider = ProviderFactory.create(this, 11);
        matchRepositoryProvider = ProviderFactory.create(this, 12);
        friendRepositoryProvider = ProviderFactory.create(this, 13);
        callRepositoryProvider = ProviderFactory.create(this, 14);
        giftRepositoryProvider = ProviderFactory.create(this, 15);
        followRepositoryProvider = ProviderFactory.create(this, 16);
        userRelationRepositoryProvider = ProviderFactory.create(this, 17);
        feedRepositoryProvider = ProviderFactory.create(this, 18);
        fakeCallRepositoryProvider = ProviderFactory.create(this, 19);
        recommendRepositoryProvider = ProviderFactory.create(this, 20);
        userAccountRepositoryProvider = ProviderFactory.create(this, 21);
        trackerProvider = ProviderFactory.create(this, 22);
        commonRepoProvider = ProviderFactory.create(this, 23);
        imageDataSourceProvider = ProviderFactory.create(this, 24);
        userProfileRepositoryProvider = ProviderFactory.create(this, 25);
        roomCoverRepositoryProvider = ProviderFactory.create(this, 26);
        privilegeEventRepositoryProvider = ProviderFactory.create(this, 27);
        imageFileSaverProvider = ProviderFactory.create(this, 28);
        initUserRepositoryProvider = ProviderFactory.create(this, 29);
        commonEventsProvider = ProviderFactory.create(this, 30);
        bannerRepositoryProvider = ProviderFactory.create(this, 31);
        roomProfileRepositoryProvider = ProviderFactory.create(this, 32);
        roomUserRepositoryProvider = ProviderFactory.create(this, 33);
        eventRepositoryProvider = ProviderFactory.create(this, 34);
        eventDetailRepositoryProvider = ProviderFactory.create(this, 35);
        giftSendRepositoryProvider = ProviderFactory.create(this, 36);
        giftStateProvider = ProviderFactory.create(this, 37);
        localMusicSourceProvider = ProviderFactory.create(this, 38);
        roomListRepositoryProvider = ProviderFactory.create(this, 39);
        audioFileCopierProvider = ProviderFactory.create(this, 40);
        roomRemoteRepositoryProvider = ProviderFactory.create(this, 41);
        vipRepositoryProvider = ProviderFactory.create(this, 42);
        configRepositoryProvider = ProviderFactory.create(this, 43);
        roomRelationRepositoryProvider = ProviderFactory.create(this, 44);
        activityCenterRepositoryProvider = ProviderFactory.create(this, 45);
        contactRepositoryProvider = ProviderFactory.create(this, 46);
        swipeCardRepositoryProvider = ProviderFactory.create(this, 47);
        lookingItemRepositoryProvider = ProviderFactory.create(this, 48);
        bagRepositoryProvider = ProviderFactory.create(this, 49);
        roomApiServiceProvider = ProviderFactory.create(this, 50);
        roomMessageApiProvider = ProviderFactory.create(this, 51);
        chatUserInfoRepositoryProvider = ProviderFactory.create(this, 52);
        conversationRepositoryProvider = ProviderFactory.create(this, 53);
        feedbackHolderProvider = ProviderFactory.create(this, 54);
        feedbackTargetMapperProvider = ProviderFactory.create(this, 55);
        giftSenderProvider = ProviderFactory.create(this, 56);
        giftWrapperProvider = ProviderFactory.create(this, 57);
        personalDbHolderProvider = ProviderFactory.create(this, 58);
        responseRepositoryProvider = ProviderFactory.create(this, 59);
        stringQueryProvider = ProviderFactory.create(this, 60);
        giftDefaultsProvider = ProviderFactory.create(this, 61);
        tokenRepositoryProvider = ProviderFactory.create(this, 62);
        // SwitchingProvider.get has cases 63 and 64, so these two indices resolve like the rest;
        // the default branch is reached only above 64 or below 0.
        nearbyRepository = ProviderFactory.create(this, 63);
        fetchRepository = ProviderFactory.create(this, 64);
    }

    public final GiftCache giftCache() {
        return giftCacheProvider.get();
    }

    public final WalletRepository walletRepository() {
        return walletRepositoryProvider.get();
    }

    /**
     * Resolving index 7 resolves index 8 first, so the first call can build the Room database if
     * CommonDb.INSTANCE is still null.
     */
    @Override
    public final UserRepo userInfoRepository() {
        return userInfoRepositoryProvider.get();
    }

    /**
     * Resolves index 5, which resolves index 6 for the FileUploader; a null application context
     * fails with NullPointerException in either case.
     */
    @Override
    public final FileUploadRepository fileUploadRepository() {
        return fileUploadRepositoryProvider.get();
    }

    public final PrivilegeRepository privilegeRepository() {
        return privilegeRepositoryProvider.get();
    }

    public final ProfileRepository profileRepository() {
        return profileRepositoryProvider.get();
    }

    @Override
    public final app.chat.UserInfoRepository localConfig() {
        return chatUserInfoRepositoryProvider.get();
    }

    public final FollowRepository followRepository() {
        return followRepositoryProvider.get();
    }

    /**
     * callRepository, provideCallRepository and getCallApi go through the same index-14 provider
     * and differ only in which interface declares them.
     */
    @Override
    public final CallApi callRepository() {
        return callRepositoryProvider.get();
    }

    public final CallApi provideCallRepository() {
        return callRepositoryProvider.get();
    }

    /**
     * Guava's ImmutableSet rejects mutation, so any caller that tries to add to the returned set
     * gets UnsupportedOperationException.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // One empty set shared by all callers: the fragment get-context fix stays enabled.
        return ImmutableSet.of();
    }

    public final FriendRepository friendRepository() {
        return friendRepositoryProvider.get();
    }

    public final RoomRepository roomRepository() {
        return roomRepositoryProvider.get();
    }

    @Override
    public final GiftRepository giftRepository() {
        return giftRepositoryProvider.get();
    }

    /**
     * Same provider as getFakeCallApi; both hand back the FakeCallTickRepository from index 19.
     */
    public final FakeCallApi fakeCallRepository() {
        return fakeCallRepositoryProvider.get();
    }

    /**
     * reportRepository, provideReportRepository and getDataSource share index 1, so they all
     * return what that provider yields, typed as ReportService.
     */
    @Override
    public final ReportService reportRepository() {
        return reportRepositoryProvider.get();
    }

    public final ReportService provideReportRepository() {
        return reportRepositoryProvider.get();
    }

    public final CommonCache commonCache() {
        return commonCacheProvider.get();
    }

    public final void inject() {}

    @Override
    public final CallApi getCallApi() {
        return callRepositoryProvider.get();
    }

    @Override
    public final FakeCallApi getFakeCallApi() {
        return fakeCallRepositoryProvider.get();
    }

    @Override
    public final ReportService getDataSource() {
        return reportRepositoryProvider.get();
    }

    /**
     * Returns the index-41 RoomRemoteRepository, whose two stubs both point at the Room host.
     */
    @Override
    public final app.room2.RoomApi getRepository() {
        return roomRemoteRepositoryProvider.get();
    }

    /**
     * Third route to the index-3 provider after walletRepository and provideWalletRepository,
     * typed here as WalletService.
     */
    @Override
    public final app.wallet2.WalletService getWalletService() {
        return walletRepositoryProvider.get();
    }

    /**
     * Goes through no provider: each call constructs a new BizRpcClient on the Room host with
     * INCONSTANT_PRECEDE and a new ApiClient around it, so callers never share one instance.
     */
    @Override
    public final app.network.ApiClient getClient() {
        ServiceHost host = ServiceHost.Room;
        return new app.network.ApiClient(new BizRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE));
    }

    @Override
    public final TokenRepository tokenRepository() {
        return tokenRepositoryProvider.get();
    }

    @Override
    public final MatchApi matchRepository() {
        return matchRepositoryProvider.get();
    }

    public final GiftSender giftSender() {
        return giftSenderProvider.get();
    }

    /**
     * Returns the index-20 BusyRecommendRepository, which carries a RecommendService stub and a
     * menu connection.
     */
    public final RecommendRepository recommendRepository() {
        return recommendRepositoryProvider.get();
    }

    public final WalletRepository provideWalletRepository() {
        // Same provider as walletRepository(); both return the WalletRepository from index 3
        // typed as WalletRepository.
        return walletRepositoryProvider.get();
    }

    public final FeedRepository feedRepository() {
        return feedRepositoryProvider.get();
    }

    @Override
    public final UserRelationRepository userRelationRepository() {
        return userRelationRepositoryProvider.get();
    }

    /**
     * Each call makes a new RetainedComponentBuilder given self, which is this component.
     */
    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(self);
    }

    /**
     * Carries only a component and an index; all construction lives in get, and dependencies
     * between objects are met by reading the component's other provider fields rather than by
     * constructor arguments.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read on every get call for the modules, the application context and sibling providers.
         */
        public final AppComponent component;
        /**
         * Fixed at construction and used only to pick the switch case in get.
         */
        public final int id;

        /**
         * The id must be one of 0 to 62; any other value makes get() throw.
         */
        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        // Builds the dependency that belongs to this provider's index.
        @Override
        public final T get() {
            // The (T) casts below are unchecked because of erasure; if an index is paired with a
            // field of the wrong type, the ClassCastException appears at the caller that uses the
            // value, not inside get.
            switch (this.id) {
                case 0:
                    {
                        // The result of getClass() is discarded; the call only throws
                        // NullPointerException when the StubModule is null, and the same guard
                        // recurs throughout the cases below.
                        component.module.getClass();
                        ServiceHost roomHost = ServiceHost.Room;
                        BizRpcClient liveStub = new BizRpcClient(roomHost.getServiceName(), roomHost.getInconstant(), roomHost.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        component.module.getClass();
                        // The second stub targets DarlingApi rather than Room; each ServiceHost
                        // supplies its service name and two further strings, passed unchanged to
                        // the client constructor in that order.
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        RelationRequestFactory commonStub = new RelationRequestFactory(serviceName, inconstant, persistent, type);
                        // A new BatchUserInfoFetcher is made here, as in cases 7, 33 and 44, so
                        // these repositories each receive their own fetcher instance.
                        return (T) new RoomRepository(liveStub, commonStub, new BatchUserInfoFetcher());
                    }
                case 1:
                    {
                        component.module.getClass();
                        // The ReportService host's three strings go into a RequestFactory with
                        // INCONSTANT_PRECEDE; that stub is the only constructor argument of
                        // AppReporter.
                        ServiceHost host = ServiceHost.ReportService;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        RequestFactory reportStub = new RequestFactory(serviceName, inconstant, persistent, type);
                        return (T) new AppReporter(reportStub);
                    }
                case 2:
                    {
                        component.module.getClass();
                        // The connection comes from BizUserServiceProvider with the module, the
                        // same helper cases 7, 21, 23, 48 and 53 call.
                        return (T) new ProfileRepository(BizUserServiceProvider.createBizUserConnection(component.module));
                    }
                case 3:
                    {
                        component.module.getClass();
                        // Two stubs feed WalletRepository: the Wallet host in a FollowStubV2 and
                        // DarlingApi in a MessageStub, both using the one INCONSTANT_PRECEDE held
                        // in type.
                        ServiceHost host = ServiceHost.Wallet;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        FollowStubV2 walletStub = new FollowStubV2(serviceName, inconstant, persistent, type);
                        component.module.getClass();
                        ServiceHost host1 = ServiceHost.DarlingApi;
                        String serviceName1 = host1.getServiceName();
                        String inconstant1 = host1.getInconstant();
                        String persistent1 = host1.getPersistent();
                        MessageStub paymentStub = new MessageStub(serviceName1, inconstant1, persistent1, type);
                        return (T) new WalletRepository(walletStub, paymentStub);
                    }
                case 4:
                    // Built with no arguments and no module or context access, so this case cannot
                    // fail on a null module.
                    return (T) new LocalConfigImpl();
                case 5:
                    {
                        // Resolves index 6 through the component field; with the context check
                        // below, a null context throws NullPointerException before the repository
                        // is built.
                        FileUploader fileUploader = component.fileUploaderProvider.get();
                        Preconditions.checkNotNull(component.appModule.context);
                        return (T) new FileUploadRepository(fileUploader);
                    }
                case 6:
                    {
                        component.module.getClass();
                        // The FileUpload host goes into a NoticeStub, the same stub class cases 25
                        // and 29 use for the User host.
                        ServiceHost host = ServiceHost.FileUpload;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        NoticeStub userStub = new NoticeStub(serviceName, inconstant, persistent, type);
                        // FileUploader receives the application context itself; a null context
                        // throws NullPointerException from checkNotNull before the uploader is
                        // made.
                        Context context = component.appModule.context;
                        Preconditions.checkNotNull(context);
                        return (T) new FileUploader(userStub, context);
                    }
                case 7:
                    {
                        // Stubs made by the module's providers (BizUserServiceProvider,
                        // ServiceInfoFactory) read their hosts there rather than here.
                        RelationRequestFactory commonStub = BizUserServiceProvider.createBizUserConnection(component.module);
                        XrRpcClient roomStub = ServiceInfoFactory.buildServiceInfo(component.module);
                        // owner is the same component; reading commonDbProvider here means the
                        // first UserRepo request can be the one that builds the Room database.
                        AppComponent owner = component;
                        CommonDb db = owner.commonDbProvider.get();
                        owner.dbModule.getClass();
                        // A null DAO throws NullPointerException here, before UserRepo is
                        // constructed with it.
                        UserDao userDao = db.getUserDao();
                        Preconditions.checkNotNull(userDao);
                        component.module.getClass();
                        BatchUserInfoFetcher dispatcherProvider = new BatchUserInfoFetcher();
                        // Arguments in order: BizUser connection, ServiceInfoFactory stub, the
                        // user DAO and a new BatchUserInfoFetcher.
                        return (T) new UserRepo(commonStub, roomStub, userDao, dispatcherProvider);
                    }
                case 8:
                    {
                        AppComponent owner = component;
                        DbModule dbModule = owner.dbModule;
                        Context context = owner.appModule.context;
                        Preconditions.checkNotNull(context);
                        dbModule.getClass();
                        // The companion object serves as the lock; INSTANCE is first read without
                        // locking so that calls after the database exists skip synchronization.
                        CommonDb.Companion lock = CommonDb.companion;
                        CommonDb instance = CommonDb.INSTANCE;
                        if (instance == null) {
                            synchronized (lock) {
                                // Re-read under the lock: if two threads both saw null above, the
                                // second to enter finds the first one's database and returns it
                                // instead of building another.
                                instance = CommonDb.INSTANCE;
                                if (instance == null) {
                                    // Room.databaseBuilder names the database file business.db;
                                    // build() returns the CommonDb, which is stored into INSTANCE
                                    // and into the local in one chained assignment.
                                    instance = CommonDb.INSTANCE = (CommonDb) Room.databaseBuilder(context, CommonDb.class, "business.db").build();
                                }
                            }
                        }
                        // After the first build this returns the same CommonDb on every call,
                        // unlike the cases that create their result with new.
                        return (T) instance;
                    }
                case 9:
                    // CommonCache and GiftCache below are both built with no arguments.
                    return (T) new CommonCache();
                case 10:
                    return (T) new GiftCache();
                case 11:
                    {
                        // Three stubs in constructor order: one from ServiceInfoFactory, the
                        // Privilege host in a RelationRequestFactory, and DarlingApi in a
                        // CommentStub.
                        XrRpcClient roomStub = ServiceInfoFactory.buildServiceInfo(component.module);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.Privilege;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        RelationRequestFactory commonStub = new RelationRequestFactory(serviceName, inconstant, persistent, type);
                        component.module.getClass();
                        ServiceHost host1 = ServiceHost.DarlingApi;
                        String serviceName1 = host1.getServiceName();
                        String inconstant1 = host1.getInconstant();
                        String persistent1 = host1.getPersistent();
                        CommentStub privilegeStub = new CommentStub(serviceName1, inconstant1, persistent1, type);
                        return (T) new PrivilegeRepository(roomStub, commonStub, privilegeStub);
                    }
                case 12:
                    {
                        component.module.getClass();
                        // The Match host is wrapped in a BagRpcClient, the only stub
                        // MatchRepositoryImpl receives.
                        ServiceHost host = ServiceHost.Match;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        BagRpcClient matchStub = new BagRpcClient(serviceName, inconstant, persistent, type);
                        return (T) new MatchRepositoryImpl(matchStub);
                    }
                case 13:
                    {
                        component.module.getClass();
                        // socialStub is a static method on StubModule; the preceding getClass() is
                        // only the null guard on the module instance, as in cases 16 and 54.
                        RelationStreamFactory socialStub = StubModule.socialStub();
                        return (T) new FriendRepository(socialStub);
                    }
                case 14:
                    {
                        component.module.getClass();
                        // The Call host goes into a RelationQueryFactory for CallRepositoryImpl;
                        // accessors expose the result as CallApi.
                        ServiceHost host = ServiceHost.Call;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        RelationQueryFactory callStub = new RelationQueryFactory(serviceName, inconstant, persistent, type);
                        return (T) new CallRepositoryImpl(callStub);
                    }
                case 15:
                    {
                        component.module.getClass();
                        // The Gift host is wrapped in a GiftStub; case 36 builds a second GiftStub
                        // on the same host for GiftSendRepository.
                        ServiceHost host = ServiceHost.Gift;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        GiftStub giftStub = new GiftStub(serviceName, inconstant, persistent, type);
                        return (T) new GiftRepository(giftStub);
                    }
                case 16:
                    {
                        component.module.getClass();
                        RelationStreamFactory socialStub = StubModule.socialStub();
                        return (T) new FollowRepository(socialStub);
                    }
                case 17:
                    {
                        component.module.getClass();
                        // RelationApi backs three stubs in this case (RelationRequestFactory,
                        // RelationQueryFactory and RelationStreamFactory); only the profile stub
                        // switches to DarlingApi.
                        ServiceHost host = ServiceHost.RelationApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        host.getServiceName();
                        host.getInconstant();
                        host.getPersistent();
                        SharedUtils relationClient = new SharedUtils();
                        component.module.getClass();
                        String serviceName1 = host.getServiceName();
                        String inconstant1 = host.getInconstant();
                        String persistent1 = host.getPersistent();
                        RelationRequestFactory commonStub = new RelationRequestFactory(serviceName1, inconstant1, persistent1, type);
                        component.module.getClass();
                        String serviceName2 = host.getServiceName();
                        String inconstant2 = host.getInconstant();
                        String persistent2 = host.getPersistent();
                        RelationQueryFactory callStub = new RelationQueryFactory(serviceName2, inconstant2, persistent2, type);
                        // Resolves index 7, which resolves index 8, so building a
                        // UserRelationRepository can also open the database.
                        UserRepo userInfoRepository = component.userInfoRepositoryProvider.get();
                        component.module.getClass();
                        host.getServiceName();
                        host.getInconstant();
                        host.getPersistent();
                        v1_2 v1 = new v1_2();
                        component.module.getClass();
                        String serviceName4 = host.getServiceName();
                        String inconstant4 = host.getInconstant();
                        String persistent4 = host.getPersistent();
                        RelationStreamFactory socialStub = new RelationStreamFactory(serviceName4, inconstant4, persistent4, type);
                        component.module.getClass();
                        ServiceHost host1 = ServiceHost.DarlingApi;
                        String serviceName5 = host1.getServiceName();
                        String inconstant5 = host1.getInconstant();
                        String persistent5 = host1.getPersistent();
                        RpcCallFactory profileStub = new RpcCallFactory(serviceName5, inconstant5, persistent5, type);
                        // Seven arguments in order: SharedUtils, the request, query and stream
                        // factories on RelationApi, the UserRepo, the v1_2 value, then the
                        // DarlingApi profile stub.
                        return (T) new UserRelationRepository(relationClient, commonStub, callStub, userInfoRepository, v1, socialStub, profileStub);
                    }
                case 18:
                    {
                        component.module.getClass();
                        // DarlingApi in a FeedStub is the only input to FeedRepository.
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        FeedStub feedStub = new FeedStub(serviceName, inconstant, persistent, type);
                        return (T) new FeedRepository(feedStub);
                    }
                case 19:
                    {
                        component.module.getClass();
                        // The FakeCall host uses FollowStubV2, the same stub class case 3 uses for
                        // the Wallet host.
                        ServiceHost host = ServiceHost.FakeCall;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        FollowStubV2 walletStub = new FollowStubV2(serviceName, inconstant, persistent, type);
                        return (T) new FakeCallTickRepository(walletStub);
                    }
                case 20:
                    {
                        component.module.getClass();
                        // The RecommendService host is wrapped in a GiftStub; case 47 builds its
                        // own GiftStub on this host again.
                        ServiceHost host = ServiceHost.RecommendService;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        GiftStub recommendStub = new GiftStub(serviceName, inconstant, persistent, type);
                        // MenuServiceProvider builds the second stub from the module; the
                        // recommend stub above is built from the RecommendService host directly.
                        ProxyRpcClient contentStub = MenuServiceProvider.createMenuConnection(component.module);
                        return (T) new BusyRecommendRepository(recommendStub, contentStub);
                    }
                case 21:
                    {
                        // UserAccountRepository takes only the BizUser connection from the
                        // module's helper.
                        RelationRequestFactory commonStub = BizUserServiceProvider.createBizUserConnection(component.module);
                        return (T) new UserAccountRepository(commonStub);
                    }
                case 22:
                    // Tracker takes no dependencies from the component.
                    return (T) new Tracker();
                case 23:
                    {
                        RelationRequestFactory commonStub = BizUserServiceProvider.createBizUserConnection(component.module);
                        return (T) new CommonRepo(commonStub);
                    }
                case 24:
                    {
                        // ImageDataSource is given the application context; a null context throws
                        // NullPointerException here.
                        Context context = component.appModule.context;
                        Preconditions.checkNotNull(context);
                        return (T) new ImageDataSource(context);
                    }
                case 25:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.User;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        NoticeStub userStub = new NoticeStub(serviceName, inconstant, persistent, type);
                        return (T) new UserProfileRepository(userStub);
                    }
                case 26:
                    {
                        // The cover repository receives the static live stub and the index-5
                        // FileUploadRepository, so resolving index 26 also resolves indices 5 and
                        // 6.
                        Preconditions.checkNotNull(component.appModule.context);
                        component.module.getClass();
                        LiveStub liveStub = StubModule.liveStub();
                        FileUploadRepository fileUploadRepository = component.fileUploadRepositoryProvider.get();
                        return (T) new RoomCoverRepository(liveStub, fileUploadRepository);
                    }
                case 27:
                    {
                        // PrivilegeEventRepository receives the ServiceInfoFactory stub and a new
                        // v1_2 value.
                        XrRpcClient roomStub = ServiceInfoFactory.buildServiceInfo(component.module);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.PERSISTENT;
                        host.getServiceName();
                        host.getInconstant();
                        host.getPersistent();
                        v1_2 v1 = new v1_2();
                        return (T) new PrivilegeEventRepository(roomStub, v1);
                    }
                case 28:
                    {
                        Context context = component.appModule.context;
                        Preconditions.checkNotNull(context);
                        // Resolves index 24 for the ImageDataSource, so the saver's source and any
                        // direct imageDataSourceProvider caller draw from the same provider.
                        ImageDataSource imageDataSource = component.imageDataSourceProvider.get();
                        return (T) new ImageFileSaver(context, imageDataSource);
                    }
                case 29:
                    {
                        // Builds the same kind of NoticeStub on the User host as case 25, with the
                        // arguments written inline.
                        ServiceHost host = ServiceHost.User;
                        NoticeStub userStub = new NoticeStub(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new InitUserRepository(userStub);
                    }
                case 30:
                    return (T) new CommonEvents();
                case 31:
                    {
                        // BannerRepository depends only on the menu connection from
                        // MenuServiceProvider.
                        ProxyRpcClient contentStub = MenuServiceProvider.createMenuConnection(component.module);
                        return (T) new BannerRepository(contentStub);
                    }
                case 32:
                    {
                        Preconditions.checkNotNull(component.appModule.context);
                        component.module.getClass();
                        // DarlingApi in an RpcCallFactory, the same stub class cases 17, 39 and 44
                        // use for other hosts.
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        RpcCallFactory profileStub = new RpcCallFactory(serviceName, inconstant, persistent, type);
                        return (T) new RoomProfileRepository(profileStub);
                    }
                case 33:
                    {
                        component.module.getClass();
                        // Two hosts here: RelationApi in a RelationServiceFactory and Room in a
                        // BizRpcClient, each with its own literal INCONSTANT_PRECEDE.
                        ServiceHost relationHost = ServiceHost.RelationApi;
                        RelationServiceFactory relationStub = new RelationServiceFactory(relationHost.getServiceName(), relationHost.getInconstant(), relationHost.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        ServiceHost roomHost = ServiceHost.Room;
                        BizRpcClient liveStub = new BizRpcClient(roomHost.getServiceName(), roomHost.getInconstant(), roomHost.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        component.module.getClass();
                        BatchUserInfoFetcher dispatcherProvider = new BatchUserInfoFetcher();
                        return (T) new RoomUserRepositoryImpl(relationStub, liveStub, dispatcherProvider);
                    }
                case 34:
                    {
                        component.module.getClass();
                        // Cases 34 and 35 each construct their own EventStub on DarlingApi, so the
                        // two event repositories do not share a stub object.
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        EventStub eventStub = new EventStub(serviceName, inconstant, persistent, type);
                        return (T) new EventRepository(eventStub);
                    }
                case 35:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        EventStub eventStub = new EventStub(serviceName, inconstant, persistent, type);
                        return (T) new EventDetailRepository(eventStub);
                    }
                case 36:
                    {
                        component.module.getClass();
                        // GiftSendRepository gets its own GiftStub on the Gift host, separate from
                        // the one case 15 builds.
                        ServiceHost host = ServiceHost.Gift;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        GiftStub giftStub = new GiftStub(serviceName, inconstant, persistent, type);
                        return (T) new GiftSendRepository(giftStub);
                    }
                case 37:
                    // GiftState is built with no arguments.
                    return (T) new GiftState();
                case 38:
                    {
                        Context context = component.appModule.context;
                        Preconditions.checkNotNull(context);
                        AppComponent owner = component;
                        // Resolving index 8 here means that asking for a LocalMusicSource can
                        // trigger the database build.
                        CommonDb db = owner.commonDbProvider.get();
                        owner.dbModule.getClass();
                        MusicDao musicDao = db.getLocalMusicDao();
                        Preconditions.checkNotNull(musicDao);
                        return (T) new LocalMusicSource(context);
                    }
                case 39:
                    {
                        component.module.getClass();
                        LiveStub liveStub = StubModule.liveStub();
                        ProxyRpcClient contentStub = MenuServiceProvider.createMenuConnection(component.module);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.RoomList;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        // RoomListRepository is built on the RoomList host through an
                        // RpcCallFactory.
                        RpcCallFactory roomListStub = new RpcCallFactory(serviceName, inconstant, persistent, type);
                        return (T) new RoomListRepository(roomListStub);
                    }
                case 40:
                    {
                        // The context is checked before the database is touched, so a null context
                        // fails before any database work.
                        Context context = component.appModule.context;
                        Preconditions.checkNotNull(context);
                        // The copier records copied files in the same music DAO as case 38.
                        MusicDao musicDao = component.commonDbProvider.get().getLocalMusicDao();
                        Preconditions.checkNotNull(musicDao);
                        return (T) new AudioFileCopier(context, musicDao);
                    }
                case 41:
                    {
                        component.module.getClass();
                        // Both stubs are made from the same three Room-host strings and the same
                        // connection type.
                        ServiceHost host = ServiceHost.Room;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        BizRpcClient roomStub = new BizRpcClient(serviceName, inconstant, persistent, type);
                        // Builds its own room clients from the Room host instead of going through
                        // ServiceInfoFactory.
                        return (T) new RoomRemoteRepository(roomStub, new RelationRequestFactory(serviceName, inconstant, persistent, type));
                    }
                case 42:
                    {
                        Preconditions.checkNotNull(component.appModule.context);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.PERSISTENT;
                        host.getServiceName();
                        host.getInconstant();
                        host.getPersistent();
                        p8_2 p8 = new p8_2();
                        component.module.getClass();
                        host.getServiceName();
                        host.getInconstant();
                        host.getPersistent();
                        o0_2 o0 = new o0_2();
                        component.module.getClass();
                        host.getServiceName();
                        host.getInconstant();
                        host.getPersistent();
                        PushClient pushClient = new PushClient();
                        component.module.getClass();
                        ConnectionType type1 = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName3 = host.getServiceName();
                        String inconstant3 = host.getInconstant();
                        String persistent3 = host.getPersistent();
                        // The CommentStub on DarlingApi with INCONSTANT_PRECEDE matches the one
                        // case 11 builds; the result here is app.privilege.PrivilegeRepository.
                        CommentStub privilegeStub = new CommentStub(serviceName3, inconstant3, persistent3, type1);
                        return (T) new app.privilege.PrivilegeRepository(p8, o0, pushClient, privilegeStub);
                    }
                case 43:
                    {
                        Preconditions.checkNotNull(component.appModule.context);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        // The config stub is a SendGiftRpcClient on DarlingApi; cases 56 and 57
                        // use the same class on the Gift host.
                        SendGiftRpcClient configStub = new SendGiftRpcClient(serviceName, inconstant, persistent, type);
                        return (T) new ConfigRepository(configStub);
                    }
                case 44:
                    {
                        Preconditions.checkNotNull(component.appModule.context);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.RelationApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        // RelationApi in an RpcCallFactory, plus the static live stub and a new
                        // BatchUserInfoFetcher, in that constructor order.
                        RpcCallFactory roomListStub = new RpcCallFactory(serviceName, inconstant, persistent, type);
                        component.module.getClass();
                        LiveStub liveStub = StubModule.liveStub();
                        component.module.getClass();
                        BatchUserInfoFetcher dispatcherProvider = new BatchUserInfoFetcher();
                        return (T) new RoomRelationRepository(roomListStub, liveStub, dispatcherProvider);
                    }
                case 45:
                    {
                        component.module.getClass();
                        // ActivityCenterRepository takes only StubModule's static live stub.
                        LiveStub liveStub = StubModule.liveStub();
                        return (T) new ActivityCenterRepository(liveStub);
                    }
                case 46:
                    {
                        Preconditions.checkNotNull(component.appModule.context);
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        // DarlingApi in a RelationStreamFactory; case 52 uses the same class on
                        // the User host.
                        RelationStreamFactory socialStub = new RelationStreamFactory(serviceName, inconstant, persistent, type);
                        return (T) new ContactRepository(socialStub);
                    }
                case 47:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.RecommendService;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        String serviceName = host.getServiceName();
                        String inconstant = host.getInconstant();
                        String persistent = host.getPersistent();
                        GiftStub recommendStub = new GiftStub(serviceName, inconstant, persistent, type);
                        // Uses the same host and stub type as index 20, but builds a separate
                        // recommend client for this repository.
                        return (T) new SwipeCardRepository(recommendStub);
                    }
                case 48:
                    {
                        // LookingItemRepository takes only the BizUser connection built from the
                        // module.
                        RelationRequestFactory commonStub = BizUserServiceProvider.createBizUserConnection(component.module);
                        return (T) new LookingItemRepository(commonStub);
                    }
                case 49:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.Privilege;
                        // The Privilege host, also used by case 11, goes here into an XrRpcClient;
                        // the v1_2 value is created fresh as in cases 17 and 27.
                        XrRpcClient bagStub = new XrRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new BagRepositoryImpl(bagStub, new v1_2());
                    }
                case 50:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.Room;
                        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
                        // Both Room-host clients use the one type variable; the result is the
                        // app.data.remote RoomRepository, not the app.room2 one from index 0.
                        BizRpcClient liveStub = new BizRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), type);
                        ProxyRpcClient contentStub = MenuServiceProvider.createMenuConnection(component.module);
                        RelationServiceFactory queryStub = new RelationServiceFactory(host.getServiceName(), host.getInconstant(), host.getPersistent(), type);
                        return (T) new app.data.remote.RoomRepository(liveStub, contentStub, queryStub);
                    }
                case 51:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.Room;
                        // The Room host goes into an XrRpcClient for MessageSender, which reaches
                        // callers typed as RoomMessageApi.
                        XrRpcClient roomStub = new XrRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new MessageSender(roomStub);
                    }
                case 52:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.User;
                        // The chat UserInfoRepository is built on the User host with a
                        // RelationStreamFactory.
                        RelationStreamFactory userStub = new RelationStreamFactory(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new app.chat.UserInfoRepository(userStub);
                    }
                case 53:
                    {
                        // UrlCenterLoader takes only the BizUser connection.
                        RelationRequestFactory commonStub = BizUserServiceProvider.createBizUserConnection(component.module);
                        return (T) new UrlCenterLoader(commonStub);
                    }
                case 54:
                    {
                        component.module.getClass();
                        // Cases 54 and 55 pass StubModule's static social and live stubs straight
                        // into their constructors.
                        return (T) new FeedbackHolder(StubModule.socialStub());
                    }
                case 55:
                    {
                        component.module.getClass();
                        return (T) new FeedbackTargetMapper(StubModule.liveStub());
                    }
                case 56:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.Gift;
                        // Cases 56 and 57 each build their own SendGiftRpcClient on the Gift host,
                        // so the sender and the wrapper do not share one client object.
                        SendGiftRpcClient giftStub = new SendGiftRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new GiftSender(giftStub);
                    }
                case 57:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.Gift;
                        SendGiftRpcClient giftStub = new SendGiftRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new GiftWrapper(giftStub);
                    }
                case 58:
                    {
                        // PersonalDbHolder takes no arguments from the component.
                        return (T) new PersonalDbHolder();
                    }
                case 59:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        // BizRpcClient on DarlingApi here, whereas cases 0, 33, 41 and 50 use the
                        // same class on the Room host.
                        BizRpcClient liveStub = new BizRpcClient(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new ResponseRepository(liveStub);
                    }
                case 60:
                    {
                        component.module.getClass();
                        ServiceHost host = ServiceHost.DarlingApi;
                        // A FollowStub on DarlingApi; case 64 builds another such stub for
                        // CasualGameListLoader.
                        FollowStub followStub = new FollowStub(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
                        return (T) new StringQuery(followStub);
                    }
                case 61:
                    return (T) new GiftDefaults();
                case 62:
                    // Cases 61 and 62 take no dependencies.
                    return (T) new TokenRepository();
                case 63:
                    {
                        // No module guard runs before this case; the DarlingApi strings go
                        // straight into an RpcStub for NearbyRepository.
                        ServiceHost host = ServiceHost.DarlingApi;
                        return (T) new NearbyRepository(new RpcStub(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE));
                    }
                case 64:
                    {
                        ServiceHost host = ServiceHost.DarlingApi;
                        // Same host, stub class and connection type as case 60, but as a separate
                        // FollowStub instance.
                        return (T) new CasualGameListLoader(new FollowStub(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE));
                    }
                default:
                    {
                        int id = this.id;
                        // Reached only by an index outside 0 to 64; the AssertionError carries the
                        // bad index.
                        throw new AssertionError(id);
                    }
            }
        }
    }
}
