package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] in the configuration's language (what the composables call `localizedString`). */
@Composable
fun localizedString(@StringRes id: Int): String = stringResource(id)
