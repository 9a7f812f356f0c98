/*
 * Stand-in for firebase-sessions' FirebaseSessionsRegistrar under the names decompiled Java calls
 * (its private component factories, minified to e and b in the merged app): e gives FirebaseSessions,
 * b the FirebaseSessionsComponent it is built from, both from the served registrar's own factories
 * (registrars.FirebaseSessionsRegistrar).
 */
package javaside.com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object e(ComponentContainer container) {
        return registrars.FirebaseSessionsRegistrar.a(container);
    }

    public static Object b(ComponentContainer container) {
        return registrars.FirebaseSessionsRegistrar.f(container);
    }
}
