/*
 * Holds the input source in Compose mutable state, created in init with a structural equality
 * policy, and reports its raw Int code through SourceProvider.
 */
package app.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState

class InputSourceState(initialSource: InputSource) : SourceProvider {
    private val state: MutableState<InputSource>
    override fun getSource(): Int {
        return (state.value as InputSource).value
    }

    init {
        state = mutableStateOf(
            initialSource,
            structuralEqualityPolicy(),
        )
    }
}
