package androidx.compose.material.pullrefresh

import androidx.compose.ui.draw.clip
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.core.ui.isError
import com.tellefen.android.core.ui.isLoading
import com.tellefen.android.core.ui.isSuccess
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.isUnspecified
import composehelpers.DecompiledArgs

/**
 * The app's checks on a request's [ViewState] under the short names the screens call them by (the
 * package is the one the callers import; nothing here is Compose's).
 */
object q_2 {
    /** Fails unless the packed text unit [packed] has a unit (sp or em) to compute with. */
    @JvmStatic fun j(packed: Long) {
        require(!DecompiledArgs.textUnit(packed).isUnspecified) { "Cannot perform operation for Unspecified type." }
    }

    /** Failed. */
    @JvmStatic fun A(state: ViewState?): Boolean = state.isError()

    /** Still loading (the screens show their spinner instead of the content). */
    @JvmStatic fun C(state: ViewState?): Boolean = state.isLoading()

    /** In progress. */
    @JvmStatic fun D(state: ViewState?): Boolean = state.isLoading()

    /** Loaded. */
    @JvmStatic fun E(state: ViewState?): Boolean = state.isSuccess()

    /**
     * rememberSaveable in its decompiled call form: the value [init] makes, kept across
     * recompositions and saved state; [inputs] reset it when they change.
     */
    @JvmStatic
    fun J(inputs: Array<out Any?>, saver: Any?, init: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): Any =
        composehelpers.ComposerCalls.value(composer) {
            androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init()!! }
        }

    /** A packed text unit (TextUnit's bits): [type] the unit bits (sp = 0x1_0000_0000), the value the float's. */
    @JvmStatic
    fun G(value: Float, type: Long): Long = composehelpers.TextUnits.G(value, type)

    /** Modifier.clip(shape) (compose-ui's ClipKt, merged under this name). */
    @JvmStatic
    fun k(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)
    /** The modifier turning its element by [degrees] (Modifier.rotate), as the expand arrows use it. */
    @JvmStatic fun K(degrees: Float): androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.rotate(degrees)
}
