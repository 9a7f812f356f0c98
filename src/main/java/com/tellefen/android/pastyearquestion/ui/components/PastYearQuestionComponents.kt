package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tellefen.android.design.navigation.NavigationAction
import com.tellefen.app.R
import composehelpers.ComposerCalls

/** The past-question cards other screens show. */
object PastYearQuestionComponents {
    /**
     * The home screen's card about data kept on this device: while it syncs it says so; otherwise
     * its button opens the sync screen when there are changes to upload, or starts a sync.
     */
    @JvmStatic
    fun section(viewModel: SyncViewModel, navController: NavController, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) {
            Card(modifier = Modifier.fillMaxWidth(), elevation = 1.dp) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.sync_card_title), style = MaterialTheme.typography.subtitle1)
                    Text(
                        stringResource(if (viewModel.isSyncing.value) R.string.sync_card_syncing else R.string.sync_card_message),
                        style = MaterialTheme.typography.body2,
                    )
                    if (!viewModel.isSyncing.value) {
                        TextButton(onClick = { NavigationAction(navController, viewModel, 1)() }) {
                            Text(stringResource(R.string.sync_card_action))
                        }
                    }
                }
            }
        }
}
