/*
 * Each read of the property fetches the Remote Config instance named firebase from the default
 * app's config component.
 */
package app.workers

import com.google.firebase.FirebaseApp as AppRegistry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent as ConfigComponent

val firebaseDefault: RemoteConfig
    get() = AppRegistry.getInstance().get(ConfigComponent::class.java).get("firebase")
