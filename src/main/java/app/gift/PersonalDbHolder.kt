/*
 * Lazily supplies the personal gift DAO backed by one shared Room database file. The first read of
 * dbLazy runs PersonalDbInitializer, which needs an ApplicationContextHolder registered in
 * ServiceLocator. It reuses PersonalDb.instance when it is set and otherwise builds and stores the
 * database. The value is typed Any?, so callers must cast it.
 */
package app.gift

import androidx.room.Room
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder
import com.belnolor.repository.repo.gift.db.PersonalDb

class PersonalDbHolder {
    val dbLazy = lazy(PersonalDbInitializer)

    private object PersonalDbInitializer : Function0<Any?> {
        override fun invoke(): Any? {
            // Fails with IllegalStateException when no holder is registered.
            val holder = ServiceLocator.get(ApplicationContextHolder::class.java) ?: throw IllegalStateException(StringBuilder().append("Need impl ").append(ApplicationContextHolder::class.java).append(" interface").toString())
            val applicationContext = holder.applicationContext
            // Double-checked creation of the shared database instance.
            var db = PersonalDb.instance
            if (db == null) {
                synchronized(PersonalDb::class.java) {
                    db = PersonalDb.instance
                    // This second check inside the lock stops two threads from each building a
                    // database.
                    if (db == null) {
                        db = Room.databaseBuilder(applicationContext, PersonalDb::class.java, "gift_dialog.db").build()
                        PersonalDb.instance = db
                    }
                }
            }
            // The DAO is returned, not the database.
            return db!!.personalDao
        }
    }
}
