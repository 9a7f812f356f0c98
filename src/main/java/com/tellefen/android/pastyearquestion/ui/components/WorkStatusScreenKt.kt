/*
 * Renders a sync status screen from background work that the view model tracks. The view model
 * holds a LiveData whose value is itself a LiveData of work info. The screen observes that inner
 * LiveData as Compose state and draws three things: a title, a download button while no work is
 * queued or running, and either a progress bar or an error text, depending on the work's state.
 * Pressing download navigates to "metadata" first and then calls syncStart on the view model.
 */
@file:JvmName("WorkStatusScreenKt")

package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.RUNNING
import com.tellefen.android.R

@Composable
fun WorkStatusScreen(viewModel: SyncViewModel,navController: NavController){

    // Only the inner LiveData is observed, so its updates trigger recomposition. The outer value
    // is read once per composition. Seeding observeAsState with the inner current value lets the
    // first frame show the known state. If the outer value is null, workInfo is null.
    val workInfo = viewModel.workInfoLiveData.value
        ?.let { it.observeAsState(it.value) }
        ?.value

    Surface(modifier = Modifier.fillMaxWidth()) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {

            Text(
                text = stringResource(R.string.no_data_available),
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            // The download button is hidden while the work is queued or running
            val state = workInfo?.state
            // A null state counts as idle, so the button shows both before any work exists and
            // after the work succeeds, fails or is cancelled.
            if (state != ENQUEUED && state != RUNNING) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // The button is centred through the Column's horizontal alignment, while the title
                // stays at the start.
                Button(
                    modifier = Modifier
                        .widthIn(min = 100.dp)
                        .padding(top = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(20),
                    onClick = {
                        navController.navigate("metadata")
                        viewModel.syncStart()
                    }
                ) {
                    Text(text = stringResource(R.string.download))
                }
            }


            // With no work info, only the title and the button are drawn.
            if (workInfo != null) {
                // Only the queued, running and failed states add content. Every other state falls
                // to the empty branch.
                when(workInfo.state){
                    ENQUEUED, RUNNING->{
                        Text(
                            text = stringResource(R.string.downloading_content),
                            modifier = Modifier
                                .padding(top = 8.dp),
                        )

                        // Progress is read from the "Progress" key of the work's progress data. A
                        // missing value, or one that is not a Float, becomes 0F.
                        val progress = workInfo.progress.keyValueMap["Progress"] as? Float ?: 0F
                        // A positive value such as 0.4F draws a determinate bar filled to 40
                        // percent. A value of zero, including the fallback, draws an indeterminate
                        // bar.
                        if (progress > 0F) {
                            LinearProgressIndicator(
                                progress = progress,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                            )
                        } else {
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                            )
                        }
                    }

                    FAILED -> {
                        // The failure text comes from the "Message" key of the work's output data.
                        // If that key is absent, the generic error string resource is shown
                        // instead.
                        val errorMessage = workInfo.outputData.getString(
                            "Message"
                        ) ?: stringResource(R.string.some_error_occur)
                        Text(
                            text = errorMessage,
                            modifier = Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colors.error
                        )
                    }
                    else -> {

                    }
                }
            }
        }

    }
}
