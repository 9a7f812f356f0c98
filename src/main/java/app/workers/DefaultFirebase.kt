package app.workers

/** The app's default Firebase project ([firebaseDefault]), as the screens read its Remote Config values. */
object FirebaseHolder {
    @JvmStatic
    fun getDefaultFirebase(): DefaultFirebase = DefaultFirebase

    /** Remote Config values of the default Firebase app. */
    object DefaultFirebase {
        /** A feature switch (e.g. `gift_card`): off unless Remote Config turns it on. */
        fun isFeatureEnabled(key: String): Boolean = firebaseDefault.getBoolean(key)

        fun getString(key: String): String = firebaseDefault.getString(key)
    }
}
