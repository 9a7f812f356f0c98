package strings

import androidx.compose.runtime.Composer
import utils.DeviceUtils

/** String resources read inside decompiled composable bodies (given the body's composer). */
object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = DeviceUtils.stringResource(id, composer)
}
