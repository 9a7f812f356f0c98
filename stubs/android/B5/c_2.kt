/*
 * Stand-in for compose-ui's layout outline under its minified name B5.c_2: v(hash, composer, hash,
 * setter) writes a new node's composite key hash (remembered, then applied through the setter),
 * as ComposerOutlines.updateCompositeKeyHash does.
 */
package B5

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

object c_2 {
    @JvmStatic
    fun v(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
