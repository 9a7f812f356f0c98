package resources

import androidx.compose.runtime.Composer

/**
 * A colour resource as its packed value (Color.value), the form in which the decompiled
 * composables (the quiz list's live badge, the tests history's strict-mode label) read it.
 */
object ResourceColors {
    fun get(id: Int, composer: Composer): Long = ColorResources.colorResource(id, composer).value.toLong()

    fun colorOf(id: Int, composer: Composer): Long = get(id, composer)
}
