/*
 * Subject list page built on the shared metadata SubjectsFragment. It supplies the page key, a
 * floating action button, and a clickable card for each subject whose body is
 * SubjectDetailContent.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda
import exam.content.Subject

class SubjectsFragment : com.tellefen.android.metadata.ui.common.SubjectsFragment() {
    override fun getPageKey(): String
        = "pyq-subjects-page"

    @Composable
    override fun renderContent() {
        // The click action is remembered per fragment instance and wrapped so onClick gets a
        // Unit-returning lambda.
        ExtendedFloatingActionButton(
            text = NavigationComposables3.textContent,
            onClick = remember(this) { androidx.work.impl.z_2(18, this) }.let { action -> { action(); Unit } },
        )
    }

    /**
     * The opt-in is required for the clickable Card overload in Material.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun renderSubject(modifier: Modifier, subject: Subject, navController: androidx.navigation.NavController) {
        // Keying on subject and navController means a new action is built only when either one
        // changes.
        Card(
            onClick = remember(subject, navController) { ComponentActionLambda(navController, 6, subject) }.let { action -> { action(); Unit } },
            modifier = modifier.fillMaxWidth(1f),
            elevation = 1.dp,
        ) {
            SubjectDetailContent(this@SubjectsFragment, subject)
        }
    }
}
