/*
 * Contract for the app's executors: a coroutine dispatcher, a main-thread executor, a serial
 * executor and a call that submits background work.
 */
package app.executor;

import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.CoroutineDispatcher;

public interface TaskExecutor {
    CoroutineDispatcher getCoroutineDispatcher();

    DefaultTaskExecutor.MainThreadExecutor getMainThreadExecutor();

    SerialExecutorImpl getSerialTaskExecutor();

    void executeOnBackground(Runnable runnable);
}
