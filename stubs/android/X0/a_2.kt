/*
 * Stand-in for lifecycle-runtime-compose's LocalLifecycleOwnerKt under its minified name X0.a_2:
 * [a_5] is LocalLifecycleOwner, the composition's lifecycle owner.
 */
package X0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object a_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
