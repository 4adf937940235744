/*
 * Keeps a list of remedy items in memory and mirrors it as one JSON string in an MMKV store named
 * by the subclass's ID and key. initialize must run first, because it sets up MMKV under the app's
 * files directory, opens the store and loads the saved list. addItem, removeItem and persist
 * change or rewrite the list while holding listLock, then write the whole list back. retryAll
 * copies the list, runs shouldRetry for each item on IO coroutines, and removes the items for
 * which it returns true.
 */
package com.base.paysdk.spay.remediation

import android.content.Context
import app.sync.CoroutineSemaphore
import app.logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import app.misc.CryptoReportUtils

abstract class BaseMaintainer<T : RemedyBase> {

    private val logger = Logger2.LogTag("BaseMaintainer")

    /**
     * addItem, removeItem, persist and retryAll read or change this list only while holding
     * listLock.
     */
    val items = ArrayList<T>()

    internal val listLock = CryptoReportUtils.newDefault()
    /**
     * Held for the whole of retryAll, so only one retry pass runs at a time.
     */
    private val retryLock = CryptoReportUtils.newDefault()

    lateinit var mmkv: MMKV
    private lateinit var basePath: String

    abstract fun itemClass() : Class<T>

    abstract fun mmkvId() : String

    abstract fun listKey() : String

    abstract suspend fun shouldRetry(item: T): Boolean

    fun initialize(context: Context) {
        val filesDir = context.filesDir.absolutePath + "/pay_sdk"
        MMKV.initialize(context, filesDir, MMKVLogLevel.LevelInfo)
        basePath = filesDir

        mmkv = MMKV.mmkvWithID(mmkvId(), basePath)
        val list = mmkv.getString(listKey(), "")
        val listType = object : TypeToken<List<com.google.gson.JsonElement>>() {}.type
        // Gson returns null for an empty string, and the safe call below then leaves items empty.
        val jsonCollection = GsonFactory.gson.fromJson<List<com.google.gson.JsonElement>>(list, listType)
        // Elements are read as com.google.gson.JsonElement and then converted one by one, because T is erased at runtime
        // and cannot appear in the TypeToken.
        jsonCollection?.forEach {
            items.add(GsonFactory.gson.fromJson(it, itemClass()))
        }
    }

    suspend fun addItem(item : T) : String {
        listLock.lock(null)
        try {
            items.add(item)
            // The whole list is serialized on every change, so the stored string always holds the
            // full current list.
            mmkv.putString(listKey(), GsonFactory.gson.toJson(items))
        } finally {
            listLock.unlock(null)
        }

        return item.remedyId
    }

    suspend fun removeItem(remedyId: String) {
        listLock.lock(null)
        try {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                // Every item with a matching id is removed, not only the first. An unknown id
                // leaves the list unchanged but still rewrites it.
                if (iterator.next().remedyId == remedyId) {
                    iterator.remove()
                }
            }
            mmkv.putString(listKey(), GsonFactory.gson.toJson(items))
        } finally {
            listLock.unlock(null)
        }
    }

    suspend fun persist() {
        listLock.lock(null)
        try {
            mmkv.putString(listKey(), GsonFactory.gson.toJson(items))
        } finally {
            listLock.unlock(null)
        }
    }

    // Retries a snapshot of all stored items concurrently and waits until every attempt has finished.
    suspend fun retryAll() {
        retryLock.lock(null)
        try {
            // The copy is taken under listLock and the lock is released before any attempt starts,
            // because removeItem takes listLock itself.
            val tmpList = ArrayList<T>()
            listLock.lock(null)
            try {
                for (item in items) {
                    tmpList.add(item)
                }
            } finally {
                listLock.unlock(null)
            }

            Logger2.log(logger, mmkvId() + ", retryList size:" + tmpList.size)

            val semaphore = CoroutineSemaphore(tmpList.size)
            for (item in tmpList) {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // The flag is set on the same object that items holds, so it can be seen
                    // through items while the attempt runs.
                    item.retrying = true
                    if (shouldRetry(item)) {
                        // A true result removes the item and saves the list. A false result keeps
                        // the item for a later retryAll.
                        removeItem(item.remedyId)
                    } else {
                        item.retrying = false
                    }
                    semaphore.release()
                }
            }
            semaphore.acquire()
        } finally {
            retryLock.unlock(null)
        }
    }
}
