package app.live.gift

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base2.GameRoomView
import app.room.RoomManager
import app.viewmodel.ViewModelHost

/**
 * A part of the room screen (seats, bars, overlays, game): its binding, its listeners, the room's
 * data once the part is shown, and the states its view models publish (refreshUI).
 */
abstract class BaseFragment<B : ViewBinding> : GameRoomView<B>() {

    /** Sets the views' listeners once the binding exists. */
    open fun initViews() {}

    /** Fills the part for the shown room; isRejoin when the room was already joined. */
    open fun onDataRefreshed(roomId: Long, isRejoin: Boolean) {}

    /** A Hilt part of the room screen: its view models are made by the app's factories, as its host activity's are. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun setupViews() {
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rejoin = RoomManager.instance.isRoomJoined()
        // The room screen makes its parts before a first entry has joined the room (its session is made then):
        // the part is filled once the room is joined.
        viewLifecycleOwner.lifecycleScope.launch {
            while (!RoomManager.instance.isRoomJoined()) delay(100)
            val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId
            onDataRefreshed(roomId ?: 0L, rejoin)
        }
    }
}
