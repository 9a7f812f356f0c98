/*
 * Stand-in for datatransport's TransportScheduleCallback under its minified name h3.g_2 (merged app
 * classes implement it): e(error) is onSchedule(error), error being null when the event was queued.
 */
package h3;

import com.google.android.datatransport.TransportScheduleCallback;

public interface g_2 extends TransportScheduleCallback {
    void e(Exception error);

    @Override
    default void onSchedule(Exception error) {
        e(error);
    }
}
