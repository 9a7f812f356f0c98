/*
 * Shows a question's number centred inside its chip. The number is the zero-based result index
 * plus one. Callers pass isUserFavourite as isSelected, which switches the text from onPrimary to
 * the given colour.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

@Composable
fun QuestionNumberText(question: PastYearQuestion, isSelected: Boolean, textColor: Color){
    // fillMaxSize stretches the column over the chip's whole 35dp box, so the centred arrangement
    // places the number in the middle of the circle.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            textAlign = TextAlign.Center,
            text = (question.result.index+1).toString(),
            color = if (isSelected) textColor else MaterialTheme.colors.onPrimary
        )
    }
}
