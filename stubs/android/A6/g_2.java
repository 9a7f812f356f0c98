/*
 * Stand-in for firebase-common's LibraryVersionComponent under its minified name A6.g_2, for its
 * nested VersionExtractor a_2 that merged app classes implement: d(context) is extract(context).
 */
package A6;

import android.content.Context;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class g_2 {
    private g_2() {
    }

    public interface a_2 extends LibraryVersionComponent.VersionExtractor<Context> {
        String d(Context context);

        @Override
        default String extract(Context context) {
            return d(context);
        }
    }
}
