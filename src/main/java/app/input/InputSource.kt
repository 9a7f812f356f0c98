/*
 * Inline Int code for an input source whose toString names codes 1 and 2.
 */
package app.input

@JvmInline
value class InputSource(val value: Int) {
    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
