package app.input

import androidx.compose.runtime.v_2
import androidx.compose.runtime.x1_2
import androidx.compose.runtime.y0_2

class InputSourceState(initialSource: InputSource) : SourceProvider {
    private val state: y0_2<InputSource>
    override fun getSource(): Int {
        // Reads the state on every call, so a later change to the source is seen.
        return (state.value as InputSource).value
    }

    init {
        state = v_2.f(
            initialSource,
            x1_2.b,
        )
    }
}
