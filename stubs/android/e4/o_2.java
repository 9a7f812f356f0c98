/*
 * Stand-in for a minified measurement store e4.o_2 (play-services-measurement's internal, merged
 * and renamed by R8): Z0 reads what it holds for an app id (RoomTaskCallable kind 5).
 */
package e4;

public interface o_2 {
    Object Z0(String appId);
}
