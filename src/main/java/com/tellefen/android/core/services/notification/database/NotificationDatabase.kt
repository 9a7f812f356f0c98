/*
 * Provides the single Room database holding queued topic subscription rows and exposes their DAO.
 * getInstance builds it on first call from ApiClient.context, so that context must be set before
 * any topic is queued.
 */
package com.tellefen.android.core.services.notification.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import api.ApiClient
import dao.TopicSubscriptionDao
import entities.TopicSubscriptionEntity

@Database(entities = [TopicSubscriptionEntity::class], version = 1, exportSchema = false)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun topicDao(): TopicSubscriptionDao

    companion object {
        @Volatile
        lateinit var mInstance: NotificationDatabase

        fun getInstance(): NotificationDatabase {
            // The unlocked check skips locking once the database is built; the second check inside
            // synchronized stops two threads that both saw it unset from building two databases.
            if (!::mInstance.isInitialized) {
                synchronized(this) {
                    if (!::mInstance.isInitialized) {
                        mInstance = Room.databaseBuilder(
                            ApiClient.context,
                            NotificationDatabase::class.java,
                            "notification-db"
                        ).build()
                    }
                }
            }
            return mInstance
        }
    }
}
