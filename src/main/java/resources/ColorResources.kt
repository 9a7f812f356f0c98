package resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Colour resources read inside a composition whose [Composer] the decompiled code hands in. */
@OptIn(InternalComposeApi::class)
object ColorResources {
    /** The colour [id] of the current context's theme, as a packed Compose colour value. */
    @JvmStatic
    fun colorResource(id: Int, composer: Composer): Long {
        val argb = ContextCompat.getColor(composer.consume(LocalContext), id)
        return androidx.compose.ui.graphics.Color(argb).value.toLong()
    }
}
