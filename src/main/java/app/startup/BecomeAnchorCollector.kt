/*
 * For each emitted BecomeAnchorInfo, opens the become-anchor screen with its type and agency name
 * when the type is non-null, then syncs the user for every item, null type included.
 */
package app.startup

import android.app.Application
import android.os.Bundle
import app.di.ServiceLocator
import com.dalrarel.live.app.ui.me.BecomeAnchorStarter
import com.live.darling.data.model.user.BecomeAnchorInfo
import kotlinx.coroutines.flow.Flow

suspend fun BecomeAnchorCollector(flow: Flow<BecomeAnchorInfo>, context: Application) {
    flow.collect { info ->
        info.type?.let { type ->
            val index = type.ordinal
            val agencyName = info.agencyName
            val bundle = Bundle().apply {
                putInt("type_index", index)
                putString("agency_name", agencyName)
            }
            BecomeAnchorStarter.startBecomeAnchor(context, bundle, null, null)
        }
        ServiceLocator.networkConfig.syncUser()
    }
}
