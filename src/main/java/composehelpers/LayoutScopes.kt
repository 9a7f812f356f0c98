@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewbinding.ViewBinding

/** Values the hand-built layouts of the decompiled screens need and Compose keeps internal. */
object LayoutScopes {
    /** The scope of a Column's content (ColumnScopeInstance). */
    val column: ColumnScope get() = ColumnScopeInstance

    /** KeyboardType by its number (1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password, 9 decimal). */
    fun keyboardType(value: Int): KeyboardType = when (value) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }

    /** The measure policy of a Box with [alignment] (what Box's inline layout uses). */
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * AndroidViewBinding(factory, update) run in [composer]: the view is inflated with [inflate]
     * (a binding's inflate(inflater, parent, attachToParent)) and [update] gets the binding.
     */
    @Suppress("UNCHECKED_CAST")
    fun androidViewBinding(composer: Composer, inflate: Function3<Any?, Any?, Any?, Any?>, update: (Any?) -> Unit) =
        ComposerCalls.run(composer) {
            AndroidView(
                factory = { context ->
                    val binding = inflate(LayoutInflater.from(context), FrameLayout(context), false) as ViewBinding
                    binding.root.also { it.tag = binding }
                },
                update = { view -> update(view.tag) },
            )
        }

    /** RowScope's weight modifier, reached through the internal RowScopeInstance. */
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
        with(RowScopeInstance) { modifier.weight(weight, fill) }

    /** A column child's horizontal alignment (ColumnScope's Modifier.align). */
    fun align(alignment: Alignment.Horizontal): Modifier =
        with(ColumnScopeInstance) { Modifier.align(alignment) }
}
