/*
 * Stand-in for a minified measurement class e4.G2_2 (play-services-measurement's internal, merged
 * and renamed by R8): an app's measurement record as RoomTaskCallable kinds 6 and 7 read it, its
 * app id (a) and its consent settings text (N, read by X0_2.c).
 */
package e4;

public final class G2_2 {
    public final String a;
    public final String N;

    public G2_2(String appId, String consentSettings) {
        this.a = appId;
        this.N = consentSettings;
    }
}
