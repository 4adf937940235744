/*
 * Lazily opens one Room statistics database and hands its CacheDao to caller blocks, reporting
 * failures instead of throwing them. sync runs a plain block and swallows any Exception.
 * suspendSync runs a suspending block and returns its result, rethrowing only cancellation. Both
 * build the instance under a lock on the companion before use. The database's create and open
 * callbacks each post an analytics event with time, network and app version.
 */
package com.live.darling.libs.statistics.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import local.cache.CacheDao
import app.database.migration.AddPriorityColumnMigration
import reporting.ErrorTask
import statlog.StatLog
import app.runtime.AppRuntime
import servicelocator.ImplLocator
import app.stat.AnalyticsMessages
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

abstract class StatisticsDataBase : RoomDatabase() {
    companion object Provider {
        /**
         * Null until the first sync or suspendSync call builds it; it is only assigned inside
         * synchronized(this).
         */
        private var instance: StatisticsDataBase? = null
        private val migrations = arrayOf(AddPriorityColumnMigration()) // 可以在这里添加更多的迁移
        private fun build(): StatisticsDataBase {
            // Multi-instance invalidation lets Room tell other instances opened on the same file
            // about table changes.
            val builder = Room.databaseBuilder(
                AppRuntime.context,
                StatisticsDataBase::class.java,
                "entertain_sns_statistics.db",
            ).enableMultiInstanceInvalidation().addCallback(DatabaseCallback())
            builder.addMigrations(*migrations)
            return builder.build()
        }

        class DatabaseCallback : RoomDatabase.Callback() {
            /**
             * Room calls this only when it first creates the file, so this event marks a fresh
             * database.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                val map = HashMap<String, String>()
                map["action"] = "stat_create_db"
                map["logtime"] = System.currentTimeMillis().toString()
                map["net"] = AppRuntime.netType
                map["log_id"] = UUID.randomUUID().toString()
                map["ver"] = StatLog.versionName(AppRuntime.context)
                map["verc"] = StatLog.versionCode(AppRuntime.context)
                AnalyticsMessages.instance.setData(1, map)
            }

            /**
             * Called on every open, so each newly built instance posts its own open event, each
             * with a fresh log_id.
             */
            override fun onOpen(db: SupportSQLiteDatabase) {
                val map = HashMap<String, String>()
                map["action"] = "stat_open_db"
                map["logtime"] = System.currentTimeMillis().toString()
                map["net"] = AppRuntime.netType
                map["log_id"] = UUID.randomUUID().toString()
                map["ver"] = StatLog.versionName(AppRuntime.context)
                map["verc"] = StatLog.versionCode(AppRuntime.context)
                AnalyticsMessages.instance.setData(1, map)
            }
        }


        fun sync(block: CacheDao.() -> Unit) {
            try {
                synchronized(this) {
                    if (instance == null) {
                        instance = build()
                    }
                }
                val database = instance ?: build()
                // The block runs outside the lock, so concurrent callers can use the DAO at the
                // same time.
                block(database.statisticsDao())
            } catch (e: Exception) {
                // Errors from building, migrating or the block itself are posted as an ErrorTask
                // and logged, then dropped; the caller gets no sign of failure.
                AnalyticsMessages.instance.post(ErrorTask(e.message))
                ImplLocator.getImpl().e(
                    "StatisticsDataBase",
                    "sync error: ${e.message}"
                )
            }

        }

        /**
         * Returns block's result, or null on any failure but a cancellation, so a null result from
         * block looks the same as an error.
         */
        suspend fun <R> suspendSync(block: suspend (CacheDao) -> R): R? {
            try {
                synchronized(this) {
                    if (instance == null) {
                        instance = build()
                    }
                }
                val database = instance ?: build()
                return block(database.statisticsDao())
            } catch (e: Exception) {
                // Cancellation has to propagate so the calling coroutine actually stops; any other
                // Exception is reported the same way as in sync.
                if (e is CancellationException) throw e
                AnalyticsMessages.instance.post(ErrorTask(e.message))
                ImplLocator.getImpl().e(
                    "StatisticsDataBase",
                    "suspendSync error: ${e.message}"
                )
            }
            return null
        }
    }


    /**
     * This is the DAO that sync and suspendSync pass to their blocks.
     */
    abstract fun statisticsDao(): CacheDao
}
