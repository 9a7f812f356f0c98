/*
 * Stand-in for Material Components' end-icon delegates (package T4 is the minified
 * com.google.android.material.textfield, where the served library keeps them package-private; R8
 * merged the delegates into one class). Its clear-text click listener went into the app's
 * DialogClickListener (kind 1, u() clears the text) and the dropdown's popup check into SwitchTask
 * (kind 1: h is the dropdown's field, t(checked) shows the end icon checked while the popup is
 * open, m remembers whether it was). Only the members those branches call are here. Nothing in the
 * app builds one: the served TextInputLayout runs its own delegates.
 */
package T4

import android.widget.AutoCompleteTextView
import android.widget.Checkable
import android.widget.EditText

class k_2(private val editText: EditText?, private val endIconView: Checkable? = null) {
    val h: AutoCompleteTextView get() = editText as AutoCompleteTextView

    @JvmField var m = false

    /** Clears the field's text, as the clear-text icon does. */
    fun u() {
        editText?.text?.clear()
    }

    fun t(checked: Boolean) {
        endIconView?.isChecked = checked
    }
}
