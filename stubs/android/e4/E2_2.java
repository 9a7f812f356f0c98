/*
 * Stand-in for a minified measurement service e4.E2_2 (play-services-measurement's internal, merged
 * and renamed by R8), with the members RoomTaskCallable kinds 5 to 7 call: its store (c) and the
 * check that a component was created (w), its per-app reads (e, N, h) and its log (j). The service
 * itself is the library's; nothing in this build makes one.
 */
package e4;

import android.os.Bundle;
import android.util.Log;

public abstract class E2_2 {
    /** The measurement store. */
    public o_2 c;

    private final Logger logger = new Logger();

    /** The component, which must have been created (IllegalStateException otherwise). */
    public static void w(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Fails unless called on the service's worker thread. */
    public abstract void j0();

    /** The settings bundle stored for an app id. */
    public abstract Bundle e(String appId);

    /** The consent settings stored for an app id. */
    public abstract X0_2 N(String appId);

    /** The app's metadata, as the record describes it. */
    public abstract AppMetadata h(G2_2 app);

    public Logger j() {
        return logger;
    }

    /** An app's stored metadata: g is its app instance id. */
    public interface AppMetadata {
        String g();
    }

    /** The service's log; I is its info channel. */
    public static final class Logger {
        public final Channel I = new Channel(Log.INFO);
    }

    /** One level of the log, written to the system log under the measurement's tag. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void c(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
