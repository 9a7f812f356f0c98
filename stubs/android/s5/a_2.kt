/*
 * Stand-in for firebase-common's CustomThreadFactory (package-private in the served library) under
 * its minified name s5.a_2, as the merged app router dispatch.TaskRunnable's kind 8 (the task each
 * of its threads runs) reads it: c is the thread priority, d the StrictMode policy set on the
 * thread before the task, or null to leave the thread's own.
 */
package s5

import android.os.StrictMode

class a_2(@JvmField val c: Int, @JvmField val d: StrictMode.ThreadPolicy?)
