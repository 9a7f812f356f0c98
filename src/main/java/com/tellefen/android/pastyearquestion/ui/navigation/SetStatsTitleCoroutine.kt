/*
 * Sets the hosting activity's action bar title to the loaded entry's title followed by " -
 * Statistics".
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import exam.content.PyqEntry

class SetStatsTitleCoroutine(private val fragment: MetadataPYQStatsFragment, private val chapter: State<UiState<PyqEntry, ServiceException>>) {
    suspend fun setTitle() {
        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity
        val supportActionBar = activity.supportActionBar
        // Hosts without a support action bar are skipped and their title is left unchanged.
        if (supportActionBar != null) {
            supportActionBar.title = "${chapter.value.data?.title} - Statistics"
        }
    }
}
