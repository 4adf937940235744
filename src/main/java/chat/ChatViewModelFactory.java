/*
 * Wraps another ViewModelProvider.Factory and hands one ChatStartupViewModelCompat instance to
 * every BaseChatViewModel it builds. Both create overloads that take CreationExtras end in the
 * delegate. The overload without extras always throws.
 */
package chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat;

import kotlin.reflect.KClass;

public final class ChatViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final ChatStartupViewModelCompat startupViewModelCompat;

    public ChatViewModelFactory(ViewModelProvider.Factory delegate, ChatStartupViewModelCompat startupViewModelCompat) {
        this.delegate = delegate;
        this.startupViewModelCompat = startupViewModelCompat;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // Converts the Kotlin class to its Java class so that Kotlin callers reach the same
        // injection path.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Other view model types come back from the delegate unchanged.
        ViewModel viewModel = this.delegate.create(modelClass, extras);
        // Chat view models built by the delegate receive the shared startup state.
        BaseChatViewModel baseChatViewModel = viewModel instanceof BaseChatViewModel ? (BaseChatViewModel) viewModel : null;
        if (baseChatViewModel != null) {
            // This assignment happens after the delegate has constructed the view model, so the
            // view model's constructor cannot yet read the field.
            baseChatViewModel.startupViewModelCompat = this.startupViewModelCompat;
        }
        return viewModel;
    }
}
