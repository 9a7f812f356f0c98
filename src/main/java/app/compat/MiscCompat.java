/*
 * Static factories and forwarders for job triggers, locale lists, priority queues, spliterators,
 * stream collectors, future failure and view drag-and-drop. None keeps state; each call builds
 * something new or changes only the object passed to it.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.view.View;


import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collector;

public final class MiscCompat {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        // The flags are passed through unchanged as a raw int.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        // A null comparator makes the queue fall back to natural ordering, so its elements must
        // then be Comparable.
        return new PriorityQueue(comparator);
    }

    public static Spliterator createSpliterator(java.util.Collection splitIteratorVector) {
        // The characteristics are fixed at 1296, and the collection's own size is reported as the
        // spliterator's size.
        return Spliterators.spliterator(splitIteratorVector, 1296);
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long duration) {
        // The delay is in milliseconds.
        builder.setTriggerContentUpdateDelay(duration);
    }

    public static void createCollector(java.util.function.Supplier supplier,
            java.util.function.BiConsumer accumulator,
            java.util.function.BinaryOperator combiner,
            java.util.function.Function finisher,
            Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static void completeExceptionallyWith(java.util.concurrent.CompletableFuture continuation, Throwable exception) {
        // Ignored when the future is already done; otherwise dependents see this exception.
        continuation.completeExceptionally(exception);
    }

    public static boolean startDragAndDrop(View view, View.DragShadowBuilder dragShadowImplN) {
        // Passes no clip data, no local state and flags 0, so the drag carries only a shadow. A
        // false result means the drag did not start.
        return view.startDragAndDrop(null, dragShadowImplN, null, 0);
    }
}
