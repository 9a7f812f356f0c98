/*
 * Stand-in for a minified measurement protobuf builder e4.U1_2 (play-services-measurement's
 * internal, merged and renamed by R8): Q() and V() set two of its fields.
 */
package e4;

public interface U1_2 {
    void Q();

    void V();
}
