/*
 * Adds a lazily created CasualGameViewModel to the room view models inherited from ViewModelHost.
 */
package app.viewmodel

import app.room3.CasualGameViewModel

class ExtendedViewModelHost : ViewModelHost() {

    val casualGameViewModel: CasualGameViewModel by viewModels()

}
