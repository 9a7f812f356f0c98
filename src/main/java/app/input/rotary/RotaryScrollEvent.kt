/*
 * Immutable value for one rotary scroll input: vertical and horizontal pixel deltas, the source
 * device id and the event's uptime in milliseconds. Two events are equal when all four fields
 * match.
 */
package app.input.rotary

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long
) {
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Each field is mixed in with a factor of 31. The Long uptime is folded to an Int by
        // XOR-ing its upper 32 bits into its lower 32 bits.
        var result = verticalScrollPixels.toBits() * 31
        result = (result + horizontalScrollPixels.toBits()) * 31
        return (result + (uptimeMillis xor (uptimeMillis ushr 32)).toInt()) * 31 + deviceId
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels" +
            ",horizontalScrollPixels=$horizontalScrollPixels" +
            ",uptimeMillis=$uptimeMillis" +
            ",deviceId=$deviceId)"
    }
}
