/*
 * Declares two abstract accessors: a String and a Firebase installation token result.
 */
package a6;

public abstract class z_2 {
    public abstract String a();

    public abstract com.google.firebase.installations.InstallationTokenResult b();
}
