/*
 * Stands for the one-call haptic feedback type of Compose's text handles, under the name the
 * minifier left it in app.haptics (it has nothing to do with the auth service's AuthApi):
 * ViewHapticFeedback plays the text-handle-move haptic on its view through perform().
 */
package app.haptics

internal interface AuthApi {
    /** Plays the feedback once. */
    fun perform()
}
