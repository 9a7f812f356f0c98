/*
 * Builds the bottom sync panel: a padded column spaced 8 dp that compares the view model's synced
 * counters with the sizes of its bookmarkGroups and items lists. The result both reveals a ready
 * message and enables the button, whose click calls fragment.sync(); the button and hint content
 * come from SyncComposables.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
internal fun SyncStatusContent(fragment: SyncFragment) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Syncing is possible once every bookmark group and every test has been handled
        val allSynced =
            fragment.viewModel.syncedBookmarkGroupCount.intValue >= fragment.viewModel.bookmarkGroups.size &&
                fragment.viewModel.syncedTestCount.intValue >= fragment.viewModel.items.size

        // Using >= means a counter that runs past its list size still counts as done, and empty
        // lists are done at once. With 2 groups and 5 items, synced counts 2 and 5 give true,
        // while 2 and 4 give false.
        if (allSynced) {
            Text(
                text = "You can sync successfully now",
                modifier = Modifier.fillMaxWidth(1f),
                style = MaterialTheme.typography.body2.copy(color = colorResource(2131100453))
            )
        }
        // enabled mirrors allSynced, so fragment.sync() cannot be triggered until both counters
        // catch up; RoundedCornerShape(20) sets each corner radius to 20 percent of the shorter
        // side.
        Button(
            modifier = Modifier.fillMaxWidth(1f),
            onClick = { fragment.sync() },
            enabled = allSynced,
            shape = RoundedCornerShape(20),
            content = SyncComposables.syncButtonContent
        )
        // Lowering LocalContentAlpha to medium dims only the hint content, not the button above
        // it.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium,
            content = SyncComposables.syncHintContent
        )
    }
}
