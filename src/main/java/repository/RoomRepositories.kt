package repository

import account.RoomCenter
import app.di.ServiceLocator

/** The own room's repository: ServiceLocator's lazily made RoomCenter. */
val roomRepository: RoomCenter
    get() = ServiceLocator.cacheStore.value as RoomCenter
