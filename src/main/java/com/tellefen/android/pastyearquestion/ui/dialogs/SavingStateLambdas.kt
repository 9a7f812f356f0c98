/*
 * Builds a saving-in-progress indicator from three nested composable lambdas: the theme lambda
 * runs the column lambda, which shows the message lambda. Each one reads the next through the
 * object only when it is composed, not when the object is initialized.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.ThemedBackground
import com.google.accompanist.themeadapter.material.MdcTheme

internal object SavingStateLambdas {
    val savingStateMessageLambda: @Composable () -> Unit = {
        Text(text = "Saving State! Please wait")
    }
    /**
     * Fills the full width inside 16dp of padding, puts 12dp between the spinner and the message,
     * and centres both on each axis.
     */
    val progressColumnLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            ThemedBackground(SavingStateLambdas.savingStateMessageLambda)
        }
    }
    /**
     * MdcTheme derives Material theme values from the host context's Android theme, then runs the
     * column with them.
     */
    val themeAdapterPreviewLambda: @Composable () -> Unit = {
        MdcTheme(content = SavingStateLambdas.progressColumnLambda)
    }
}
