package strings

import androidx.compose.runtime.Composer
import utils.DeviceUtils

/** String resources read inside decompiled composable bodies, under the name Home's notification card uses. */
object StringLookup {
    @JvmStatic fun getString(id: Int, composer: Composer): String = DeviceUtils.stringResource(id, composer)
}
