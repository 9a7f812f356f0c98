/*
 * Stand-in for Material Components' end-icon delegate behind the clear-text icon (package T4 is the
 * minified com.google.android.material.textfield, where the served library keeps it
 * package-private). R8 merged its click listener into the app's DialogClickListener (kind 1); only
 * the member that branch calls is here. Nothing in the app builds one: the served TextInputLayout
 * clears its own text.
 */
package T4

import android.widget.EditText

class k_2(private val editText: EditText?) {
    /** Clears the field's text, as the clear-text icon does. */
    fun u() {
        editText?.text?.clear()
    }
}
