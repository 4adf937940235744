package app.room.ui5

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.util.findViewModelOwner
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.R
import kotlinx.coroutines.launch

/** RoomFollowersFragment's first page: the room's follower count (the shared RoomFollowersViewModel's). */
class PublicMsgIntent : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { gravity = Gravity.CENTER }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = findViewModelOwner(this)
        val viewModel = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras)[RoomFollowersViewModel::class]
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.followerCountFlow.collect { (view as TextView).text = getString(R.string.tj, it.toString()) }
        }
    }
}
