/*
 * Gives a ListenerHub lazily created view models: each delegated property, on first read, gets its
 * instance from the hub's _store through a ViewModelProvider and adds it to listeners.
 * ViewModelHost declares six such properties, and subclasses add more the same way.
 */
package app.viewmodel

import app.room3.ListenerHub
import app.room3.PlayerDataProvider
import app.room3.PublicMsgDataProvider
import app.room3.ResourceHolder
import app.room3.RoomDataProvider
import app.room3.RoomModeViewModel2
import app.room3.SeatListDataProvider
import androidx.lifecycle.ViewModelProvider
import ui.viewmodel.BaseViewModel
import ui.viewmodel.ViewModelFactories

/**
 * Lazily obtains a view model of type [VM] from this hub's store, using the shared factory,
 * and records it in the hub's list of created view models.
 */
internal inline fun <reified VM : BaseViewModel> ListenerHub.viewModels(): Lazy<VM> = lazy {
    val store = _store
    // The shared factory is created on first use. NewInstanceFactory can only build view models
    // that have a no-argument constructor.
    if (ViewModelFactories.sharedFactory == null) {
        ViewModelFactories.sharedFactory = androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
    }
    val factory = ViewModelFactories.sharedFactory
    val provider = ViewModelProvider(store, factory, androidx.lifecycle.viewmodel.CreationExtras.Empty)
    val modelClass = VM::class
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key uses ViewModelProvider's default-key format, so a plain get(Class) on the same store
    // returns this same instance.
    val viewModel = provider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
        modelClass.java
    ) as BaseViewModel
    // Because this runs inside lazy, each view model is added once and only after its property is
    // first read. Unread properties never appear in listeners.
    listeners.add(viewModel)
    viewModel as VM
}

open class ViewModelHost : ListenerHub() {

    /**
     * Each of these is created on first access, so the order of access decides the order in
     * listeners.
     */
    val roomInfoViewModel: RoomDataProvider by viewModels()
    val seatListProvider: SeatListDataProvider by viewModels()
    val publicMsgDataProvider: PublicMsgDataProvider by viewModels()
    val resourceHolder: ResourceHolder by viewModels()
    val roomModeViewModel: RoomModeViewModel2 by viewModels()
    val playerDataProvider: PlayerDataProvider by viewModels()
}
