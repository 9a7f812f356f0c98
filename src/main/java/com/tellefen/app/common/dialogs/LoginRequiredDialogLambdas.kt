package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.app.R
import composehelpers.ComposerCalls

/** Composable lambdas of the login dialog. */
object LoginRequiredDialogLambdas {
    /** The signed-in user's explanation under the title, shown at the dimmed content alpha. */
    val contentLambda: (Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerCalls.run(composer) {
                Text(text = stringResource(R.string.login_required_message), modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
