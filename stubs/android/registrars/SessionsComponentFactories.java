/*
 * Stand-in for a further component factory of firebase-sessions' FirebaseSessionsRegistrar (an
 * internal Kotlin class with private lambdas; see FirebaseSessionsRegistrar.java here) that the
 * merged app router MultiCallback calls as d: it answers the SessionsSettings component, which the
 * served library (3.x) provides through its FirebaseSessionsComponent.
 */
package registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.sessions.FirebaseSessionsComponent;

public final class SessionsComponentFactories {
    private SessionsComponentFactories() {
    }

    public static Object d(ComponentContainer container) {
        return ((FirebaseSessionsComponent) FirebaseSessionsRegistrar.f(container)).getSessionsSettings();
    }
}
