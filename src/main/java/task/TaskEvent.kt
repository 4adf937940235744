package task

import app.base2.ViewEvent

/** Events of the anchor charge-info view model. */
abstract class TaskEvent : ViewEvent()

/** Load the call coins config of the user [configId] (the call's peer). */
class LoadCoinsEvent(@JvmField val configId: Long) : TaskEvent()
