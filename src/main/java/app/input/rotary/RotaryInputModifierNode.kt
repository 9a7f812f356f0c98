package app.input.rotary

import androidx.compose.ui.h_2
import androidx.compose.ui.platform.l_2

/**
 * The variant argument is accepted but not stored; the pre hook defers to the input handler when one is set.
 */
class RotaryInputModifierNode(variant: Int) :
    androidx.compose.ui.Modifier.Node(), RotaryScrollHandler {

    @JvmField
    var inputHandler: ((RotaryScrollEvent) -> Boolean)? = null

    // This constructor is not meant to be used and always fails.
    constructor() : this(0) {
        throw NullPointerException()
    }

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // The event is consumed only when a set handler reports that it handled it.
        return inputHandler?.invoke(event) ?: false
    }

    /**
     * Returning false leaves the rotary event unconsumed.
     */
    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return false
    }
}
