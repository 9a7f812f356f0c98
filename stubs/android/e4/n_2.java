/*
 * Stand-in for a minified measurement class e4.n_2 (play-services-measurement's internal, merged
 * and renamed by R8): the settings bundle RoomTaskCallable kind 6 returns for an app.
 */
package e4;

import android.os.Bundle;

public final class n_2 {
    public final Bundle a;

    public n_2(Bundle bundle) {
        this.a = bundle;
    }
}
