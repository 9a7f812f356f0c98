package androidx.work.impl.utils

import androidx.work.Logger

/**
 * A tag identifying log lines for foreground work operations.
 */
object WorkForegroundTag {
  @JvmField
  val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
