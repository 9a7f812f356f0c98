/*
 * Compose IntOffset (ui-unit, served) built from its packed Long form under the name the merged app
 * dispatcher (app.dispatch.Dispatcher) uses: x in the high 32 bits, y in the low 32.
 */
package units

import androidx.compose.ui.unit.IntOffset

fun PackedOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
