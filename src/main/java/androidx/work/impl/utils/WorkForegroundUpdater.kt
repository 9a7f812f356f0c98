/*
 * Moves a running WorkSpec into the foreground: setForegroundAsync wraps its arguments in a kind-0
 * WorkForegroundLambda, which reads workSpecDao and the processor, and runs it on the serial task
 * executor. The future succeeds with null or fails with whatever the lambda throws.
 */
package androidx.work.impl.utils

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

/**
 * An implementation of [ForegroundUpdater] that is aware of [WorkDatabase]
 * storage and Processors.
 */
class WorkForegroundUpdater(
  database: WorkDatabase,
  val processor: Processor,
  val taskExecutor: WorkManagerTaskExecutor,
) : ForegroundUpdater {

  val workSpecDao: WorkSpecDao = database.workSpecDao()

  override fun setForegroundAsync(
    context: Context,
    id: UUID,
    foregroundInfo: ForegroundInfo,
  ): ListenableFuture<Void> {
    val taskExecutor = this.taskExecutor
    // Argument order must match the casts in kind 0: this, id, info, context. A swap fails with
    // ClassCastException inside the executor and surfaces on the future.
    val block = WorkForegroundLambda(this, id, foregroundInfo, context, 0)
    val serialExecutor = taskExecutor.serialTaskExecutor
    // Runs the update on the serial executor and completes the future with its outcome.
    return CallbackToFutureAdapter.getFuture<Void> { completer ->
      serialExecutor.execute {
        try {
          block.invoke()
          completer.set(null)
        } catch (throwable: Throwable) {
          completer.setException(throwable)
        }
      }
      "setForegroundAsync"
    }
  }

  companion object {
    private val TAG = Logger.tagWithPrefix("WMFgUpdater")
  }
}
