/*
 * Process-wide static state: a connecting flag, a count and a lock object.
 */
package app.signin;

public final class ServiceStateHolder {
    public static boolean connecting;
    public static int connectionCount;
    public static final Object lock = new Object();
}
