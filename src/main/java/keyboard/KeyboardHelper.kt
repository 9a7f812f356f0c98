package keyboard

import android.view.View
import views.hideKeyboard

/** Hides the soft keyboard from a view, for callers that name the helper object. */
object KeyboardHelper {
    fun hide(view: View) = view.hideKeyboard()
}
