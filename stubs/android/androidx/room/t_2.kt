/*
 * Stand-in for Room's RoomTrackingLiveData as the Room the app was built with had it, under its
 * minified name t_2 (the served Room 2.8 refreshes through a coroutine and holds no such state).
 * The merged app router SwitchTask's kind 5 is its invalidation runnable: c is the count of active
 * observers, q the invalid flag, n whether the query runs in a transaction, l the database whose
 * transaction (c) or query (b) executor runs t, the refresh that reruns the query.
 */
package androidx.room

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class t_2(@JvmField val l: RoomDatabase, @JvmField val n: Boolean, @JvmField val t: Runnable) {
    @JvmField var c = 0
    @JvmField val q = AtomicBoolean(true)
}

val RoomDatabase.b: Executor get() = queryExecutor

val RoomDatabase.c: Executor get() = transactionExecutor
