/*
 * Creates threads that each carry the same given name and daemon flag.
 */
package thread

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(val threadName: String, val daemon: Boolean) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
