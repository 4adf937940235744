/*
 * Builds the chat message and user view models against a host ChatStartupFragment and draws
 * Compose content only when a gate passes. Each view model property resolves a store owner, a
 * store, a factory and creation extras through the small provider classes in this package. It then
 * asks ViewModelProvider for the instance under the default key, so the same instance is shared
 * with other default-key lookups of that class in the same store. Subclasses supply the input flag
 * and the actual rendering.
 */
package chat.gift

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base2.ViewModelUtils
import app.chat.ui.ChatStartupFragment
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel

/**
 * 聊天内容宿主基类
 * 负责管理 ViewModel 和统一 Content 显示逻辑
 */
abstract class ChatContentHost {

    /**
     * Must be assigned before messageViewModel, userViewModel, Content or the value of a
     * fragmentViewModels lazy is first read; earlier access throws the lateinit exception.
     */
    lateinit var fragment: ChatStartupFragment

    /**
     * 消息 ViewModel（延迟初始化）
     */
    val messageViewModel: ChatMessageViewModel by lazy {
        val host = fragment
        val ownerProducer = MessageFragmentProvider(host)
        MessageOwnerProvider(host)
        // The owner is resolved at most once and is shared by the store, extras and factory steps
        // below; it is only touched inside this block, which the outer lazy runs once.
        val owner = lazy(LazyThreadSafetyMode.NONE, MessageStoreFromProvider(ownerProducer))
        val storeProducer = UserStoreGetter(owner)
        // No explicit extras function is passed, so the result is the owner's default extras, or
        // empty extras.
        val extrasProducer = MessageExtrasGetter(entry = owner)
        val factory = MessageDefaultFactoryProvider(host, owner).invoke()
        val store = storeProducer.invoke()
        val extras = extrasProducer.invoke()
        // 与 ViewModelProvider 默认 key 规则一致
        val qualifiedName = ChatMessageViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Returns the view model already held in the store under this key; otherwise the factory
        // creates it with these extras and the store keeps it.
        ViewModelProvider(store, factory, extras)
            .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", ChatMessageViewModel::class.java)
            .also {
                // Runs only on the first read of the property, because the lazy caches the
                // returned view model.
                ViewModelUtils.observeToastState(it, host)
            }
    }

    /**
     * 用户 ViewModel（延迟初始化）
     */
    val userViewModel: ChatUserViewModel by lazy {
        val host = fragment
        val ownerProducer = UserFragmentProvider(host)
        UserOwnerProvider(host)
        // Same steps as messageViewModel, using the User-named helpers; the store owner is again
        // the host fragment.
        val owner = lazy(LazyThreadSafetyMode.NONE, UserEntryStoreSupplier(ownerProducer))
        val storeProducer = StoreEntryGetter(owner)
        val extrasProducer = ViewModelExtrasProvider(owner)
        val factory = MessageFactoryProvider(host, owner).invoke()
        val store = storeProducer.invoke()
        val extras = extrasProducer.invoke()
        // 与 ViewModelProvider 默认 key 规则一致
        val qualifiedName = ChatUserViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, factory, extras)
            .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", ChatUserViewModel::class.java)
            .also {
                ViewModelUtils.observeToastState(it, host)
            }
    }

    /** A view model of the host fragment, as the fragment's own viewModels() gives it (its store, factory and key). */
    inline fun <reified VM : ViewModel> fragmentViewModels(): Lazy<VM> = lazy { ViewModelProvider(fragment)[VM::class.java] }

    /**
     * Content checks this first; when it returns true, the targetId check is skipped and Content
     * does not create messageViewModel.
     */
    abstract fun isInputEnabled(): Boolean

    /**
     * 统一的 Content 显示框架
     * 只在 isInputEnabled = true 或 targetId != "10002" 时显示
     */
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // Example: with input disabled and targetId "10002", nothing is drawn; with input enabled,
        // or with any other id, RenderContent runs.
        if (isInputEnabled() || messageViewModel.targetId != "10002") {
            RenderContent(modifier = modifier)
        }
    }

    /**
     * 具体的内容渲染，由子类实现
     */
    @Composable
    abstract fun RenderContent(modifier: Modifier)

    /**
     * Does nothing by default; subclasses may override it.
     */
    open fun onInitialized() {}
}
