package utils

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.LayoutScopes

/** The layout steps the decompiled exam chooser (metadata ChooseExamContent) calls by hand. */
object ComposeUtils {
    /**
     * Stores the group's compound key hash on the current layout node ([composeutil.ComposeUtils]
     * does the work): remembers [key] and writes [hash] through [setter].
     */
    fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) =
        composeutil.ComposeUtils.setCompositeKeyHash(key, composer, hash, setter)

    /** The grid's modifier in the chooser's column: it takes the height the button below leaves. */
    fun gridModifier(modifier: Modifier): Modifier = with(LayoutScopes.column) { modifier.weight(1f) }
}
