/*
 * Stands for firebase-installations' CrossProcessLock (package-private there), merged into the app
 * under package app.sync: a file lock on "generatefid.lock" in the app's files directory, which
 * keeps the processes of the app from reading and writing the stored installation entry at once.
 * acquire answers null when the lock cannot be had (the caller then reads without it).
 */
package app.sync

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

class ProcessLock private constructor(private val channel: FileChannel, private val lock: FileLock) {

    /** Releases the lock and closes its file. */
    fun release() {
        try {
            lock.release()
            channel.close()
        } catch (e: IOException) {
            Log.e(TAG, "encountered error while releasing, ignoring", e)
        }
    }

    companion object {
        private const val TAG = "CrossProcessLock"
        private const val LOCK_FILE = "generatefid.lock"

        /** Blocks until this process holds the lock; null when the lock file cannot be locked. */
        @JvmStatic
        fun acquire(context: Context): ProcessLock? {
            var channel: FileChannel? = null
            return try {
                channel = RandomAccessFile(File(context.filesDir, LOCK_FILE), "rw").channel
                ProcessLock(channel, channel.lock())
            } catch (e: IOException) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
                channel?.close()
                null
            } catch (e: OverlappingFileLockException) {
                Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e)
                channel?.close()
                null
            }
        }
    }
}
