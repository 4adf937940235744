/*
 * Popup of two checkbox rows and extra controls for a casual game inside a live room. The
 * constructor sizes the popup from the current game type, read from the RoomManager session. It
 * then launches two coroutines on the fragment's lifecycle scope that keep the checkboxes in step
 * with the game view model's background-muted and effects-muted flows. createBinding inflates the
 * layout, stores it in binding2 and wires the listeners, while the view model is created only on
 * first use through viewModelLazy.
 */
package app.game.casual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleKt;

import analytics.DimensionUtils;
import app.chat2.CheckBoxRowBinding;
import app.live.game.LiveRoomFragment;
import app.room3.CasualGameViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.text.ControlActionListener;
import app.ui.actions.ViewClickHandler;
import app.ui.drawable.GradientBackgrounds;
import app.viewmodel.ExtendedViewModelHost;
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel;
import com.live.darling.R;
import com.live.darling.data.model.game.CasualGameType;
import gift.BasePopup;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import app.room.RoomManager;
import app.room.RoomSession;

public final class CasualGamePopup extends BasePopup {
    public final Fragment fragment;
    public final Lazy<GameViewModel> viewModelLazy;
    public CheckBoxRowBinding binding2;
    public final String gameCode;

    /**
     * Width is fixed at 166dp; height is 108dp, or 158dp when the current game is Carrom.
     */
    public CasualGamePopup(Context context, LiveRoomFragment fragment) {
        // Carrom gets extra height for its additional controls
        super(
                (int) DimensionUtils.dpToPx(166),
                (int) DimensionUtils.dpToPx(108)
                        + (currentCasualGameType() == CasualGameType.Carrom
                        ? (int) DimensionUtils.dpToPx(Integer.valueOf(50))
                        : 0),
                context
        );
        this.fragment = fragment;
        GameViewModelLazy producer = new GameViewModelLazy(fragment);
        this.viewModelLazy = LazyKt.lazy(producer);
        // The popup follows the fragment's view lifecycle, while the two sync jobs below run in
        // the fragment's own lifecycle scope.
        this.bindLifecycle(fragment.getViewLifecycleOwner());
        // This is the first call to getGameViewModel in the constructor, so the view model is
        // created here.
        StateFlow<Boolean> bgMutedFlow = this.getGameViewModel().getBgMuted();
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> FirstToggleSyncJobKt.syncFirstToggle(bgMutedFlow, this, (Continuation) completion));
        StateFlow<Boolean> effectsMutedFlow = this.getGameViewModel().getEffectsMuted();
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> SecondToggleSyncJobKt.syncSecondToggle(effectsMutedFlow, this, (Continuation) completion));

        CasualGameType currentType = currentCasualGameType();
        String gameCode;
        // Falls back to an empty code when no casual game type is known or the type has no code,
        // so gameCode is never null.
        if (currentType == null || (gameCode = currentType.getGameCode()) == null) {
            gameCode = "";
        }

        this.gameCode = gameCode;

        // binding2 is assigned only in createBinding, so these lines need createBinding to have
        // run before this point; for Carrom the first checkbox and the title are made visible.
        if (currentCasualGameType() == CasualGameType.Carrom) {
            this.binding2.firstCheckBox.setVisibility(View.VISIBLE);
            this.binding2.titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when there is no current session, the session is not an ExtendedViewModelHost,
     * or it has no casual game view model; the value is read fresh on every call.
     */
    private static CasualGameType currentCasualGameType() {
        RoomSession session = RoomManager.getInstance().getCurrentSession();
        ExtendedViewModelHost host = null;
        if (session instanceof ExtendedViewModelHost) {
            host = (ExtendedViewModelHost) session;
        }

        CasualGameViewModel gameViewModel;
        CasualGameType gameType;
        if (host != null && (gameViewModel = host.getCasualGameViewModel()) != null) {
            gameType = gameViewModel.gameType;
        } else {
            gameType = null;
        }

        return gameType;
    }

    @Override
    public final ViewDataBinding createBinding() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with no parent and not attached; the binding is kept in binding2 for the
        // constructor and later callers.
        CheckBoxRowBinding binding = (CheckBoxRowBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.xs, null, false);
        this.binding2 = binding;
        GradientBackgrounds.applyGradientWithDefaults$default(binding.container, 12, null, null, -1, null, null, 32732);
        binding.firstCheckBox.setOnCheckedChangeListener(new GameSwitchListenerOn(this));
        binding.titleView.setOnClickListener(new ClickHandler(this, 0));
        binding.secondCheckBox.setOnCheckedChangeListener(new GameSwitchListenerOff(this));
        binding.subtitleView.setOnClickListener(new ViewClickHandler(this, 1));
        binding.countView.setOnClickListener(new ControlActionListener(this, 1));
        return binding;
    }

    public final GameViewModel getGameViewModel() {
        // Kotlin's default lazy is synchronized, so the producer runs once even if called from
        // several threads.
        return this.viewModelLazy.getValue();
    }
}
