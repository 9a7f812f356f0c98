/*
 * Gives callers the app's FirebaseAnalytics instance under several names; every accessor goes
 * through get(), which needs ApiClient's application context to be set first.
 */
package analytics

import api.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics instance, under the names callers use. */
object AnalyticsProvider {
    /**
     * Throws IllegalStateException if TelleFenInitProvider has not yet set the context.
     */
    @JvmStatic fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(ApiClient.requireAppContext())
    @JvmStatic fun getAnalytics(): FirebaseAnalytics = get()
    @JvmStatic fun analytics(): FirebaseAnalytics = get()
    @JvmStatic fun firebase(): FirebaseAnalytics = get()
    @JvmStatic fun firebaseAnalytics(): FirebaseAnalytics = get()
    @JvmStatic fun getFirebaseAnalytics(): FirebaseAnalytics = get()
    @JvmStatic fun getInstance(): FirebaseAnalytics = get()
    @JvmStatic fun instance(): FirebaseAnalytics = get()
}
