package viewmodel

import androidx.lifecycle.ViewModel

/** The call's session view model, kept in CallDataCenter's store (no member is read yet). */
class CallSession : ViewModel()
