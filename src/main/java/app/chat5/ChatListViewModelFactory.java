/*
 * Wraps another ViewModelProvider.Factory to produce ChatListViewModel instances that are given a
 * load type and started at once. Both creation paths that take CreationExtras end in create(Class,
 * CreationExtras). That method asks the delegate for the instance, sets loadType, then launches
 * ChatListInitializer in the view model's own scope.
 */
package app.chat5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.live.darling.libs.chat.model.ChatListLoadType;
import com.live.darling.libs.chat.viewmodel.ChatListViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class ChatListViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final ChatListLoadType loadType;

    public ChatListViewModelFactory(ViewModelProvider.Factory factory, ChatListLoadType chatListLoadType) {
        this.delegate = factory;
        this.loadType = chatListLoadType;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        // Converts the Kotlin class to its Java class, so the KClass path gets the same setup.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass), creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // The path without extras always throws, so callers must supply CreationExtras.
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        ViewModel viewModel = this.delegate.create(cls, creationExtras);
        ((ChatListViewModel) viewModel).loadType = this.loadType;
        // Once the load type is known, the view model registers its IM handlers and loads the local list.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new ChatListInitializer((ChatListViewModel) viewModel).invoke(c));
        return viewModel;
    }
}
