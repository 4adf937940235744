/*
 * Resolves the GameViewModel held by the view-model owner found for the fragment. It builds a
 * ViewModelProvider from that owner's store, factory and creation extras and fetches the model
 * under a key built from its qualified class name.
 */
package live.seat

import app.util.findViewModelOwner
import androidx.fragment.app.Fragment
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel

class GameViewModelProvider(val fragment: Fragment) : Function0<Any> {
  override fun invoke(): Any {
    // The owner found here sets the scope, so every caller that reaches the same owner gets the
    // same GameViewModel instance from its store.
    val owner = findViewModelOwner(fragment)
    val provider = androidx.lifecycle.ViewModelProvider(
      owner.viewModelStore,
      owner.defaultViewModelProviderFactory,
      owner.defaultViewModelCreationExtras
    )
    val modelClass = GameViewModel::class
    val qualifiedName = modelClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // Looks up the view model in the owner's store under the default key
    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)
  }
}
