/*
 * Base for chat view models that logs each state emission and reads the conversation type, target
 * id and user-info flow from a shared startup object. No constructor here sets
 * startupViewModelCompat; ChatViewModelFactory assigns it just after creation, and the getters
 * below rely on that assignment.
 */
package chat;

import app.base2.BaseViewModel;
import app.base2.BaseViewState;
import app.base2.ViewEvent;

import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat;
import com.live.darling.libs.im.core.model.ConversationType;

import im.BaseImManager;
import im.ImManagerComponent;
import im.ImModuleBase;

import app.logging.AppLogger;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BaseChatViewModel<I extends ViewEvent, S extends BaseViewState> extends BaseViewModel<I, S> {
    /**
     * Each getter below dereferences this field directly, so calling one while it is still null
     * throws NullPointerException.
     */
    public ChatStartupViewModelCompat startupViewModelCompat;

    @Override
    public final void emitState(S state) {
        // Logs the state's string form under the ChatViewModel tag before passing it on.
        AppLogger.INSTANCE.info("ChatViewModel", "postState " + state);
        super.emitState(state);
    }

    public final ImManagerComponent<? extends ImModuleBase> getSource() {
        // Fetched from the singleton manager on every call, not cached.
        BaseImManager manager = BaseImManager.Companion.getInstance();
        return manager.getListenerRegistry();
    }

    public final ConversationType getConversationType() {
        ChatStartupViewModelCompat chatStartupViewModelCompat = this.startupViewModelCompat;
        return chatStartupViewModelCompat.conversationType;
    }

    public final String getTargetId() {
        ChatStartupViewModelCompat chatStartupViewModelCompat = this.startupViewModelCompat;
        return chatStartupViewModelCompat.targetId;
    }

    public final MutableStateFlow<BizUserInfo> getUserInfoFlow() {
        ChatStartupViewModelCompat chatStartupViewModelCompat = this.startupViewModelCompat;
        return chatStartupViewModelCompat.readyState;
    }
}
