package app.executor;

import androidx.work.impl.utils.m_2;

import kotlinx.coroutines.A_2;

/**
 * Exposes the main-thread executor, the serial executor and a coroutine dispatcher.
 */
public interface TaskExecutor {
    A_2 getCoroutineDispatcher();

    DefaultTaskExecutor.MainThreadExecutor getMainThreadExecutor();

    m_2 getSerialTaskExecutor();

    void executeOnBackground(Runnable runnable);
}
