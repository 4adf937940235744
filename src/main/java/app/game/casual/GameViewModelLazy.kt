/*
 * Resolves a GameViewModel from the ViewModelStore of whatever owner findViewModelOwner returns
 * for the fragment, using that owner's default factory and creation extras.
 */
package app.game.casual

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.live.game.LiveRoomFragment as GameFragment
import com.dalrarel.feature.live.chat.viewmodel.game.GameViewModel
import app.util.findViewModelOwner

/**
 * Looks up the [GameViewModel] from the view-model owner of [fragment].
 */
internal class GameViewModelLazy(
    fragment: GameFragment,
) : () -> GameViewModel {
    private val fragment: Fragment = fragment

    override fun invoke(): GameViewModel {
        val owner = findViewModelOwner(fragment)
        val factory = owner.defaultViewModelProviderFactory
        val extras = owner.defaultViewModelCreationExtras
        val provider = ViewModelProvider(owner.viewModelStore, factory, extras)
        val name = GameViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the same key that ViewModelProvider.get(Class) builds by default, so each call
        // returns the one instance already held in that store, if present.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name
        return provider.get(key, GameViewModel::class.java)
    }
}
