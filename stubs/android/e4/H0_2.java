/*
 * Stand-in for a minified measurement protobuf builder e4.H0_2 (play-services-measurement's internal,
 * merged and renamed by R8): s() gives the builder of its nested message (e4.U1_2).
 */
package e4;

public interface H0_2 {
    U1_2 s();
}
