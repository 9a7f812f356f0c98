package resources

import androidx.compose.runtime.Composer
import utils.DeviceUtils

/** String resources for the decompiled composables under the name the question-type chooser loads them by. */
object ResourceLoader {
    fun loadString(id: Int, composer: Composer): String = DeviceUtils.stringResource(id, composer)
}
