/*
 * Looks up and creates the notification channel with one fixed id, and sets a battery constraint
 * on job builders.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;

/**
 * Notification channel and job constraint helpers.
 */
public final class JobNotificationHelper {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created yet; that is the cue to build
        // one with createAvailabilityChannel.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String displayName) {
        // Uses the same id as the lookup, so once registered this is the channel
        // getAvailabilityChannel finds. The importance is the fixed value 4.
        return new NotificationChannel(
                "com.google.android.gms.availability",
                displayName,
                4);
    }

    public static void noOp() {}

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }
}
