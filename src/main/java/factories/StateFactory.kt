package factories

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Initial state by kind. Kind 2: the phone screen's country search, empty. */
class StateFactory(private val kind: Int) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = when (kind) {
        2 -> mutableStateOf("")
        else -> throw IllegalArgumentException("No state of kind $kind")
    }
}
