package app.workers

import platform.AppRegistry

/**
 * Each access looks up the "firebase" instance again, and nothing is cached here.
 */
val firebaseDefault: RemoteConfig
    get() = AppRegistry.getInstance().get(ConfigComponent::class.java).get("firebase")
