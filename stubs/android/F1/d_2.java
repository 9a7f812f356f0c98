/*
 * Stand-in for a minified measurement value getter F1.d_2 (play-services-measurement's internal,
 * merged and renamed by R8): the name of a value and the listener it is read from, as
 * RoomTaskCallable kind 4 builds it for the "getValue" member of its "internal.remoteConfig".
 */
package F1;

import e4.y0_2;

public final class d_2 {
    public final String a;
    public final y0_2 b;

    public d_2(String name, y0_2 listener) {
        this.a = name;
        this.b = listener;
    }
}
