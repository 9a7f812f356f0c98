package app.listeners

import android.widget.EditText

/** A screen with a text input that a clear button empties ([ActionClickListener] kind 0). */
interface InfoCallSuspend {
    /** The input the button clears; null while the screen has no view. */
    val inputField: EditText?

    /** Called after the input was emptied. */
    fun onInputCleared()
}
