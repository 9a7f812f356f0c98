package androidx.work.impl

import android.util.Patterns
import androidx.compose.runtime.livedata.observeAsState
import passwordrules.PasswordValidator

/**
 * The app's input checks, under the minified name the screens call (it shares the package with
 * the other minified helpers; it is not part of WorkManager).
 */
object D_2 {
    /** Whether [email] is a well-formed address (the check the sign-up screen makes). */
    @JvmStatic
    fun C(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A password check for [password]; the caller adds the rules it applies. */
    @JvmStatic
    fun D(password: String): PasswordValidator = PasswordValidator(password)
    /** LiveData.observeAsState() (compose-runtime-livedata) in its decompiled call form. */
    @JvmStatic
    fun <T> q(liveData: androidx.lifecycle.LiveData<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T?> =
        composehelpers.ComposerCalls.value(composer) { liveData.observeAsState() }

    /** LiveData.observeAsState(initial) in its decompiled call form. */
    @JvmStatic
    fun <T> r(liveData: androidx.lifecycle.LiveData<T>, initial: T, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        composehelpers.ComposerCalls.value(composer) { liveData.observeAsState(initial) }
}
