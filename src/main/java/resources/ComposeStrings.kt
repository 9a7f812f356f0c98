package resources

import androidx.compose.runtime.Composer
import utils.DeviceUtils

/** String resources for the decompiled composables under the name the profile's buttons load them by. */
object ComposeStrings {
    fun load(id: Int, composer: Composer): String = DeviceUtils.stringResource(id, composer)
}
