/*
 * Gives the rest of the app two places to run work: a main-thread executor that posts runnables to
 * a Handler bound to the main Looper, and a serial executor wrapped around the ExecutorService
 * passed to the constructor. The same serial executor backs both executeOnBackground and the
 * coroutine dispatcher, so submitted runnables and dispatched coroutines share one ordered queue.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class DefaultTaskExecutor implements TaskExecutor {
    /**
     * The Handler is bound to the main Looper explicitly, so this object can be built on any
     * thread and still run posted work on the main thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public final SerialExecutorImpl serialTaskExecutor;
    public final CoroutineDispatcher coroutineDispatcher;

    public DefaultTaskExecutor(ExecutorService executorService) {
        SerialExecutorImpl serialExecutorImpl = new SerialExecutorImpl(executorService);
        this.serialTaskExecutor = serialExecutorImpl;
        this.coroutineDispatcher = ExecutorsKt.from(serialExecutorImpl);
    }

    @Override
    public final CoroutineDispatcher getCoroutineDispatcher() {
        return this.coroutineDispatcher;
    }

    @Override
    public final MainThreadExecutor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public final SerialExecutorImpl getSerialTaskExecutor() {
        return this.serialTaskExecutor;
    }

    @Override
    public final void executeOnBackground(Runnable runnable) {
        this.serialTaskExecutor.execute(runnable);
    }

    public final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }
    }
}
