package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.m_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.t0_2;

/**
 * The dispatcher and executeOnBackground both run on the same serial executor, which wraps the
 * given ExecutorService.
 */
public final class DefaultTaskExecutor implements TaskExecutor {
    /**
     * The handler is bound to the main looper, so this class can be constructed on any thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public final m_2 serialTaskExecutor;
    public final A_2 coroutineDispatcher;

    public DefaultTaskExecutor(ExecutorService executorService) {
        m_2 serialExecutorImpl = new m_2(executorService);
        this.serialTaskExecutor = serialExecutorImpl;
        // The dispatcher is built from the serial executor itself, not from the raw
        // ExecutorService.
        this.coroutineDispatcher = t0_2.c(serialExecutorImpl);
    }

    @Override
    public final A_2 getCoroutineDispatcher() {
        return this.coroutineDispatcher;
    }

    @Override
    public final MainThreadExecutor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public final m_2 getSerialTaskExecutor() {
        return this.serialTaskExecutor;
    }

    @Override
    public final void executeOnBackground(Runnable runnable) {
        this.serialTaskExecutor.execute(runnable);
    }

    /**
     * post always queues the task, so it never runs inline, even when called on the main thread.
     */
    public final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }
    }
}
