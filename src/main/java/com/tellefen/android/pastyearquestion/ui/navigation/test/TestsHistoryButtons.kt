/*
 * Small Compose pieces for the test history screen: a divider of zero thickness, two icons drawn
 * from drawable resources with no content description, and a button label read from string
 * resources. The label takes a RowScope receiver, so the fragment calls it with
 * `with(TestsHistoryButtons)` inside a button's content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.tellefen.android.pastyearquestion.R

internal object TestsHistoryButtons {
    @Composable
    fun CardDivider() {
        // A height of zero keeps the divider in the column's layout but draws no visible line.
        TabRowDefaults.Divider(thickness = 0.dp)
    }

    @Composable
    fun FirstIcon() {

        Icon(
            painter = painterResource(id = R.drawable.baseline_drive_file_rename_outline_24),
            contentDescription = null
        )
    }

    @Composable
    fun SecondIcon() {

        Icon(
            painter = painterResource(id = R.drawable.baseline_create_new_folder_24),
            contentDescription = null
        )
    }

    @Composable
    fun RowScope.OutlinedButtonLabel() {

        Text(
            text = stringResource(R.string.select_paper),
        )
    }
}
