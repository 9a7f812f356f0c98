package app.compat;

import android.app.job.JobInfo;

import java.util.stream.Collector;

/**
 * Thin wrappers over JobInfo.Builder and Collector.of.
 */
public final class CollectorHelper {
    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        // Can be called more than once; a change at any added URI triggers the job.
        builder.addTriggerContentUri(uri);
    }

    public static void collectorOf(com.google.android.gms.internal.play_billing.t_2 supplier,
            com.google.android.gms.internal.play_billing.u_2 accumulator,
            com.google.android.gms.internal.play_billing.r_2 combiner,
            com.google.android.gms.internal.play_billing.s_2 finisher,
            Collector.Characteristics[] characteristics) {
        // Collector.of takes supplier, accumulator, combiner and finisher in this order.
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static void completeWithResponse(retrofit2.e_2.b_2 continuation, retrofit2.w_2 success) {
        continuation.complete(success);
    }
}
