/*
 * Fixed English labels for the new-test dialog's two fields and its start button, which must be
 * called inside a button's content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object TestsHistoryComposables {
    @Composable
    fun TitleText() {
        Text("Title")
    }

    @Composable
    fun CustomTimeLabel() {
        Text("Custom time (in minutes)")
    }

    @Composable
    fun RowScope.StartTestButton() {
        Text("Start Test")
    }
}
