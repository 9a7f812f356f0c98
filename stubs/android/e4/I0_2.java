/*
 * Stand-in for a minified measurement class e4.I0_2 (play-services-measurement's internal, merged
 * and renamed by R8): the owner of a measurement service (a), as RoomTaskCallable kinds 5 and 6
 * reach it.
 */
package e4;

public final class I0_2 {
    public final E2_2 a;

    public I0_2(E2_2 service) {
        this.a = service;
    }
}
