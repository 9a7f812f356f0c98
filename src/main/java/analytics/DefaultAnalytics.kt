package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics instance ([AnalyticsProvider.get]). */
fun defaultAnalytics(): FirebaseAnalytics = AnalyticsProvider.get()
