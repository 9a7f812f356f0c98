/*
 * Defines a home fragment with a nested view model that holds a live list of navigation entries,
 * and a card composable that renders one entry. Each card shows the entry's image at 50 by 50 dp
 * beside its id as a heading and its title as a muted body line. Tapping the card hands the
 * supplied NavController to the entry's action. The view model comes from the fragment's
 * viewModels delegate, so it is scoped to the fragment's ViewModelStore and survives configuration
 * changes.
 */
package com.tellefen.android.design.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import images.rememberNavImagePainter
import J2.NavEntry

open class EGHomeFragment : Fragment() {
    class HomeViewModel : ViewModel() {
        /**
         * Starts as an empty list, so observers first receive an empty value. The list type is
         * read-only, so changes happen by assigning a new list to actions.
         */
        val actions : MutableLiveData<List<NavEntry>> = MutableLiveData(emptyList())

        /** The entries as the home screen's content observes them (the same as [actions]). */
        val uiState: MutableLiveData<List<NavEntry>> get() = actions
    }

    /**
     * Held as the Lazy itself rather than delegated with by, so callers read viewModel.value. The
     * first read must come after the fragment is attached, because the viewModels delegate needs
     * its ViewModelStore.
     */
    internal val viewModel: Lazy<HomeViewModel> = viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ActionItem(
        navEntry: NavEntry,
        navController: NavController,
    ) {
        // Tapping anywhere on the card runs the entry's action with the NavController.
        Card(
            onClick = { navEntry.action(navController) },
            modifier = Modifier.fillMaxWidth(),
            elevation = 1.dp
        ) {
            // Image on the left, title and details on the right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The painter is given the same 50 dp size that the modifier lays out, and the
                // entry id doubles as the image's accessibility description.
                Image(
                    painter = rememberNavImagePainter(navEntry.imageData, 50.dp, 50.dp),
                    contentDescription = navEntry.id,
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp)
                        .alignByBaseline()
                )

                // A weight of 1 with fill set gives the column all of the row's width left after
                // the 50 dp image and the 12 dp gap.
                Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The id, not the title, is the heading; the title goes in the smaller line
                    // below it.
                    Text(
                        text = navEntry.id,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h6
                    )
                    // Medium alpha de-emphasises the subtitle line under the title.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        Text(
                            text = navEntry.title,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}
