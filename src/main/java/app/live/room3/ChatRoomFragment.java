/*
 * Builds the chat room screen. createBinding inflates the layout, checks that each required child
 * view exists, wraps them in ChatRoomBinding, loads the background image and moves the top
 * container below the status bar. It then fills the containers with child fragments unless one was
 * already restored. reportRoomExpose later connects the current room session's data flows to
 * collectors running in the lifecycle coroutine scope, and bindRoomContent opens the exit sheet.
 * Dependency injection and attach handling come from InjectableFragment.
 */
package app.live.room3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleKt;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.feature.live.chat.ui.roomcomponent.RoomType;

import app.chat2.ChatRoomBinding;
import app.chat2.TwoConstraintBinding;
import app.imageloader.ImageLoader;
import app.live.gift.BottomBarComponent;
import app.live.gift.ChatMessageFragment;
import app.live.gift.ComboComponent;
import app.live.gift.GiftEffectComponent;
import app.live.gift.GiftOverlayFragment;
import app.live.gift.RoomInfoFragment;
import app.live.gift.RoomMicComponent;
import app.live.gift.RoomSeatFragment;
import app.live.gift.VehicleComponent;
import app.room.PrivilegeFlowCollector;
import app.room.RoomDetailCollector;
import app.room.ui4.ExitSheetFragment;
import app.room3.PlayerDataProvider;
import app.room3.RoomDataProvider;
import app.room3.SeatListDataProvider;
import app.security.AuthUtils;
import app.room.RoomManager;
import app.room.RoomSession;
import kotlinx.coroutines.flow.Flow;
import app.viewmodel.ViewModelHost;
import androidx.viewbinding.ViewBindings;

public final class ChatRoomFragment extends InjectableFragment<ChatRoomBinding> {

    @Override
    public ChatRoomBinding createBinding(ViewGroup container) {
        // Inflated without attaching to container, so the view only joins the hierarchy when the
        // caller adds it.
        View root = getLayoutInflater().inflate(com.live.darling.R.layout.nx, container, false);
        // missingId is set just before every break out of the lookup block, and the throw after
        // that block reports it.
        int missingId;
        // Every required child view must exist; otherwise the id of the first missing one is reported
        lookup:
        {
            // The checks run in a fixed order, so when several views are missing only the first is
            // named; for example, if both wn and er are absent, the error names wn.
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.wn) == null) {
                missingId = com.live.darling.R.id.wn;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.st) == null) {
                missingId = com.live.darling.R.id.st;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.li) == null) {
                missingId = com.live.darling.R.id.li;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.xh) == null) {
                missingId = com.live.darling.R.id.xh;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.w6) == null) {
                missingId = com.live.darling.R.id.w6;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.er) == null) {
                missingId = com.live.darling.R.id.er;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.dn) == null) {
                missingId = com.live.darling.R.id.dn;
                break lookup;
            }
            // The ui container is kept because the binding needs it and RoomInfoFragment is added
            // into it below.
            FragmentContainerView topContainer = ViewBindings.findChildViewById(root, com.live.darling.R.id.ui);
            if (topContainer == null) {
                missingId = com.live.darling.R.id.ui;
                break lookup;
            }
            if (ViewBindings.findChildViewById(root, com.live.darling.R.id.jl) == null) {
                missingId = com.live.darling.R.id.jl;
                break lookup;
            }
            // lq is held as a plain View first because its own children are checked before it is
            // cast to ConstraintLayout.
            View contentView = ViewBindings.findChildViewById(root, com.live.darling.R.id.lq);
            if (contentView == null) {
                missingId = com.live.darling.R.id.lq;
                break lookup;
            }
            // missingContentId starts as gr and becomes s4 once gr is found, so leaving the nested
            // ifs leaves it naming the first absent inner view; if gr exists but s4 does not, the
            // error names s4.
            int missingContentId = com.live.darling.R.id.gr;
            if (ViewBindings.findChildViewById(contentView, com.live.darling.R.id.gr) != null) {
                missingContentId = com.live.darling.R.id.s4;
                if (ViewBindings.findChildViewById(contentView, com.live.darling.R.id.s4) != null) {
                    // The cast requires lq to be a ConstraintLayout, and the same layout object
                    // fills both constructor arguments.
                    ConstraintLayout contentLayout = (ConstraintLayout) contentView;
                    TwoConstraintBinding contentBinding = new TwoConstraintBinding(contentLayout, contentLayout);
                    // n3 is checked only after both inner views pass, and a missing n3 breaks out
                    // to the outer throw, which resolves the name through root's resources.
                    NImageView backgroundView = ViewBindings.findChildViewById(root, com.live.darling.R.id.n3);
                    if (backgroundView == null) {
                        missingId = com.live.darling.R.id.n3;
                        break lookup;
                    }
                    // The cast requires the root of the inflated layout to be a ConstraintLayout.
                    ChatRoomBinding binding = new ChatRoomBinding((ConstraintLayout) root, topContainer,
                            contentBinding, backgroundView);
                    // The background image loader is given a fixed drawable resource id and
                    // started as soon as the binding exists.
                    ImageLoader imageLoader = backgroundView.imageLoader;
                    imageLoader.resId = 2131231390;
                    imageLoader.load();

                    // Assumes margin layout params; the top container is shifted down by
                    // the status bar height before any fragment goes into it.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topContainer.getLayoutParams();
                    layoutParams.topMargin = views.StatusBarKt.getStatusBarHeight();
                    topContainer.setLayoutParams(layoutParams);

                    // Children restored by the child manager are kept as they are.
                    if (getChildFragmentManager().findFragmentById(com.live.darling.R.id.ui) != null) {
                        // Only the ui container is tested, so a restore that holds a fragment
                        // there skips filling all nine containers.
                        return binding;
                    }

                    // Each container gets one new fragment in a single transaction; commit
                    // schedules it, so the fragments attach after createBinding has returned.
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(com.live.darling.R.id.ui, new RoomInfoFragment());
                    // RoomSeatFragment receives its room type as a Serializable under the key
                    // "type", with RoomType.Chat for this screen.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("type", RoomType.Chat);
                    Fragment seatFragment = new RoomSeatFragment();
                    seatFragment.setArguments(bundle);
                    transaction.add(com.live.darling.R.id.er, seatFragment);
                    transaction.add(com.live.darling.R.id.dn, new ChatMessageFragment());
                    transaction.add(com.live.darling.R.id.wn, new BottomBarComponent());
                    transaction.add(com.live.darling.R.id.jl, new GiftOverlayFragment());
                    transaction.add(com.live.darling.R.id.w6, new GiftEffectComponent());
                    transaction.add(com.live.darling.R.id.st, new ComboComponent());
                    transaction.add(com.live.darling.R.id.li, new RoomMicComponent());
                    transaction.add(com.live.darling.R.id.xh, new VehicleComponent());
                    transaction.commit();
                    return binding;
                }
            }
            // Reached when gr or s4 is absent inside lq; here the name is resolved through the
            // content view's resources.
            String contentResourceName = contentView.getResources().getResourceName(missingContentId);
            throw new NullPointerException("Missing required view with ID: ".concat(contentResourceName));
        }
        // Reached by any break out of the lookup block, a missing n3 included.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void reportRoomExpose() {
        super.reportRoomExpose();
        // Captured once and handed to RoomDetailCollector, so that collector writes into the
        // binding that existed when exposure was reported.
        ChatRoomBinding binding = getBinding();

        // 房间详情数据收集
        RoomSession session = RoomManager.getInstance().getCurrentSession();
        // The session is used only when it implements ViewModelHost; a null session fails
        // instanceof and skips the block.
        ViewModelHost host = session instanceof ViewModelHost ? (ViewModelHost) session : null;
        if (host != null) {
            RoomDataProvider viewModel = host.getRoomInfoViewModel();
            if (viewModel != null) {
                Flow detailFlow = viewModel.getDetailFlow();
                if (detailFlow != null) {
                    // Both coroutines run in the fragment's lifecycle scope, so they are cancelled
                    // when that lifecycle is destroyed, and each call to reportRoomExpose starts a
                    // new pair.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RoomDetailCollector(detailFlow, binding).collect(continuation));
                    // The seat score switch of each detail reaches the seats (RoomSettingsRefresher, started by nothing else).
                    kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new app.live.room2.RoomSettingsRefresher(detailFlow).run(continuation));
                }
            }
        }
        // 麦位更新 collector
        RoomSession session2 = RoomManager.getInstance().getCurrentSession();
        // The current session is read again rather than reused, so each block acts on whatever
        // session RoomManager returns at that moment.
        ViewModelHost host2 = session2 instanceof ViewModelHost ? (ViewModelHost) session2 : null;
        if (host2 != null) {
            SeatListDataProvider viewModel2 = host2.getSeatListProvider();
            if (viewModel2 != null) {
                Flow seatFlow = viewModel2.getSeatUpdateFlow();
                if (seatFlow != null) {
                    // Seat updates go to PrivilegeFlowCollector, which is launched in the same
                    // lifecycle scope as the detail collectors.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PrivilegeFlowCollector(seatFlow).collect(continuation));
                }
            }
        }
        // 玩家列表更新
        RoomSession session3 = RoomManager.getInstance().getCurrentSession();
        ViewModelHost host3 = session3 instanceof ViewModelHost ? (ViewModelHost) session3 : null;
        if (host3 != null) {
            PlayerDataProvider viewModel3 = host3.getPlayerDataProvider();
            if (viewModel3 != null) {
                // refreshPlayState is called directly, and no coroutine is launched for the player
                // data.
                viewModel3.refreshPlayState();
            }
        }
        // This runs after all three session blocks, whether or not any of them found a provider.
        AuthUtils.setGone(getBinding().contentBinding.content);
    }

    @Override
    public void bindRoomContent() {

        // The sheet is hosted by the child fragment manager under the tag ExitRoomDialog, which is
        // the name to look it up by; each call shows a new instance.
        new ExitSheetFragment().show(getChildFragmentManager(), "ExitRoomDialog");

    }

}
