package app.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

import pendingresult.ResultListener;

import tasks.ResultSink;

/**
 * Bridges a status callback to a ResultSink: a status whose a field is positive becomes an
 * exception, otherwise the finished result is taken out of the BasePendingResult once, passed
 * through the PendingCallback converter and stored as the sink's result.
 */
public final class PendingResultCallback implements e_2.a_2 {
    public final BasePendingResult pendingResult;
    public final ResultSink resultSink;
    public final PendingCallback converter;

    public PendingResultCallback(BasePendingResult basePendingResult, ResultSink resultSink, PendingCallback pendingCallback) {
        this.pendingResult = basePendingResult;
        this.resultSink = resultSink;
        this.converter = pendingCallback;
    }

    @Override
    public final void a(Status status) {
        Status status2 = status;
        if (status2.a > 0) {
            ResultSink sink = this.resultSink;
            // A non-null c selects ResolvableApiException and a null one plain ApiException;
            // either way the status travels with the exception.
            if (status2.c != null) {
                sink.setException(new ResolvableApiException(status2));
                return;
            } else {
                sink.setException(new ApiException(status2));
                return;
            }
        }
        BasePendingResult basePendingResult = this.pendingResult;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Preconditions.checkState("Result has already been consumed.", !basePendingResult.g);
        try {
            // If b.await with a zero timeout reports not done, c is called with Status.h, and an
            // interrupt calls c with Status.f, before the readiness check.
            if (!basePendingResult.b.await(0L, timeUnit)) {
                basePendingResult.c(Status.h);
            }
        } catch (InterruptedException e) {
            basePendingResult.c(Status.f);
        }
        Preconditions.checkState("Result is not ready.", basePendingResult.d());
        g_2 result;
        // The consumed and ready checks repeat under the lock on a because another caller may take
        // the result between the first check and here; taking e, clearing it and setting g
        // together make the result single-use.
        synchronized (basePendingResult.a) {
            Preconditions.checkState("Result has already been consumed.", !basePendingResult.g);
            Preconditions.checkState("Result is not ready.", basePendingResult.d());
            result = basePendingResult.e;
            basePendingResult.e = null;
            basePendingResult.g = true;
        }
        ResultListener listener = (ResultListener) basePendingResult.d.getAndSet(null);
        if (listener != null) {
            throw null;
        }
        Preconditions.checkNotNull(result);
        this.resultSink.setResult(this.converter.convert(result));
    }
}
