/*
 * Thin static forwarders for three unrelated library calls: adding a content-URI trigger to a
 * JobInfo builder, building a stream Collector from its parts, and completing a CompletableFuture
 * with a Retrofit response.
 */
package app.compat;

import android.app.job.JobInfo;

import java.util.stream.Collector;

public final class CollectorHelper {
    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void collectorOf(java.util.function.Supplier supplier,
            java.util.function.BiConsumer accumulator,
            java.util.function.BinaryOperator combiner,
            java.util.function.Function finisher,
            Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static void completeWithResponse(java.util.concurrent.CompletableFuture continuation, retrofit2.Response success) {
        // Has no effect if the future is already completed. Otherwise the response becomes the
        // result that waiting callers see.
        continuation.complete(success);
    }
}
