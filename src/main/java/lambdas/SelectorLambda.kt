package lambdas

import androidx.compose.runtime.mutableStateOf

/**
 * Initial values of remembered selections, by kind. Kind 9: the quiz navigation's selected filter,
 * none at first.
 */
class SelectorLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> mutableStateOf<Any?>(null)
        else -> throw IllegalArgumentException("No selector of kind $kind")
    }
}
