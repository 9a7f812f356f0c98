/*
 * Stand-in for Material Components' password-toggle end icon delegate (package T4 is the minified
 * com.google.android.material.textfield, where the served library keeps that class
 * package-private). R8 merged the delegate's click listener into the app's ActionClickListener
 * (kind 1); only the members that branch reads are here. Nothing in the app builds one: the served
 * TextInputLayout runs its own toggle.
 */
package T4

import android.widget.EditText

class s_2(
    /** The password field whose masking the toggle flips. */
    @JvmField var f: EditText,
) {
    /** Refreshes the toggle icon's checked state after the masking changed. */
    fun q() {
        f.refreshDrawableState()
    }
}
