/*
 * Shows the pass dialog's padded "Signed in as" line, naming the account by its name or else its
 * email, and shows nothing without a user.
 */
package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import model.UserData

/** The pass dialog's line naming the signed-in account the pass would go to. */
class CurrentUserContent(val userState: State<UserData?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two change bits read 2 and the composer is skipping, the text drawn last
        // time is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val user = userState.value ?: return
        // A null or blank name falls through to the email; if both are null or blank, nothing is
        // drawn.
        val name = listOfNotNull(user.name, user.email).firstOrNull { it.isNotBlank() } ?: return
        ComposerCalls.run(composer) {
            Text(
                text = "Signed in as $name",
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
