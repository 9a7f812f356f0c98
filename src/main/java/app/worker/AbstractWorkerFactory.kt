/*
 * Creates ListenableWorker instances by reflection from a class name, and implements
 * BoundaryIterator's neighbour lookups on top of two abstract offset steps. instantiateWorker
 * first calls the subclass's prepareWorker, then loads the class, requires it to extend
 * ListenableWorker and calls its (Context, WorkerParameters) constructor. It logs and rethrows any
 * failure, and rejects an instance whose d flag is already set. The open hooks do nothing or
 * return null by default.
 */
package app.worker

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.modifier.c_2
import androidx.compose.ui.modifier.i
import androidx.compose.ui.platform.O0_2
import androidx.work.K_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.u_2
import animation.AnimationTarget
import callback.CallbackHolder
import config.ConfigState
import text.BoundaryIterator
import java.lang.reflect.InvocationTargetException

/**
 * Create a [ListenableWorker] given worker class name.
 */
abstract class AbstractWorkerFactory : BoundaryIterator {

    /**
     * None of the three constructors stores its argument.
     */
    constructor()

    constructor(source: O0_2.a)

    constructor(mode: Int)

    companion object {
        // Shared by every instance through the companion; it is mutable and has no locking here.
        @JvmField
        var sCallback: CallbackHolder.Callback? = null
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    open fun instantiateWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // prepareWorker runs before the class is loaded, so it runs even for a name that turns out
        // to be invalid.
        prepareWorker(appContext, workerClassName, workerParameters)

        val clazz: Class<out ListenableWorker> = try {
            // asSubclass throws ClassCastException when the class does not extend
            // ListenableWorker; that error, like ClassNotFoundException, is logged and rethrown.
            Class.forName(
                workerClassName
            ).asSubclass(ListenableWorker::class.java)
        } catch (e: Throwable) {
            u_2.e().d(
                K_2.a, "Invalid class: $workerClassName", e
            )
            throw e
        }
        val listenableWorker: ListenableWorker
        listenableWorker = try {
            // The worker must declare exactly a (Context, WorkerParameters) constructor; without
            // one, NoSuchMethodException is logged and rethrown.
            val constructor = clazz.getDeclaredConstructor(
                Context::class.java,
                WorkerParameters::class.java
            )
            constructor.newInstance(appContext, workerParameters)
        } catch (e: Throwable) {
            u_2.e().d(K_2.a, "Could not instantiate $workerClassName", e)
            throw e
        }
        // Rejects an instance whose d flag is already true, whatever prepareWorker did.
        if (listenableWorker.d) {
            throw IllegalStateException(
                "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker ("
                        + workerClassName + ") which has already been invoked. createWorker() "
                        + "must always return a new instance of a ListenableWorker."
            )
        }
        return listenableWorker
    }

    /**
     * @param appContext Application [Context].
     * @param workerClassName Name of the worker class.
     * @param workerParameters Parameters to construct a [Worker] instance.
     */
    abstract fun prepareWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters)

    /**
     * These hooks are no-ops unless a subclass overrides them.
     */
    open fun onStart(timestamp: Long) {

    }

    open fun onStop(timestamp: Long) {

    }

    open fun onPause(timestamp: Long) {

    }

    open fun onPositionChanged(position: Long) {

    }

    open fun getTag(): String? {
        return null
    }

    open fun getName2(): String? {
        return null
    }

    open fun onStatusChanged(status: Int) {

    }

    open fun onLevelChanged(level: Int) {

    }

    open fun onConfigChanged(config: ConfigState?) {

    }

    open fun onRangeChanged(start: Long, end: Int) {

    }

    open fun onSpanChanged(index: Int, start: Long, end: Long) {

    }

    override fun preceding(offset: Int): Int {
        // preceding and following delegate directly to the abstract offset steps with no extra
        // checks.
        return previousOffset(offset)
    }

    override fun following(offset: Int): Int {
        return nextOffset(offset)
    }

    // Returns the previous offset only when another offset precedes it as well.
    override fun precedingWithPredecessor(offset: Int): Int {
        // Example: if previousOffset(10) is 7 and previousOffset(7) is 3, the result is 7; if
        // previousOffset(7) is -1, the result is -1.
        val end = previousOffset(offset)
        if (end == -1) return -1
        return if (previousOffset(end) == -1) -1 else end
    }

    // Returns the next offset only when another offset follows it as well.
    override fun followingWithSuccessor(offset: Int): Int {
        // Example: if nextOffset(4) is 9 and nextOffset(9) is -1, the result is -1, because 9 has
        // no successor.
        val start = nextOffset(offset)
        if (start == -1) return -1
        return if (nextOffset(start) == -1) -1 else start
    }

    abstract fun contains(key: c_2): Boolean

    abstract fun resolve(key: i): Any?

    abstract fun getValue(target: AnimationTarget): Float

    /**
     * Implementations must return -1 when there is no next offset, since the lookups above treat
     * -1 as the end.
     */
    abstract fun nextOffset(offset: Int): Int

    abstract fun onFailure(code: Int)

    abstract fun onTypefaceReady(typeface: Typeface, immediate: Boolean)

    /**
     * As with nextOffset, -1 signals that no earlier offset exists.
     */
    abstract fun previousOffset(offset: Int): Int

    abstract fun setValue(target: AnimationTarget, value: Float)

    abstract fun write(buffer: ByteArray, offset: Int, length: Int)

    abstract fun filter(items: List<*>, query: String): List<*>
}
