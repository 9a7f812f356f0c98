/*
 * Draws one row of the attempted-quiz list. A String is drawn as plain header text, and a
 * QuizSummary as a full-width card with its title, date and a join button. Any other value, null
 * included, matches neither branch and emits no UI. A String is never a QuizSummary, so at most
 * one of the two checks draws.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.BlankLayout
import com.tellefen.android.design.views.H1
import com.tellefen.android.design.views.H4
import com.tellefen.android.design.views.Subtitle
import com.tellefen.android.pastyearquestion.models.QuizSummary
import dateformat.toDateString

/**
 * One row of the attempted quizzes' paged list (LoginSignupLambda kind 6), drawn as
 * [QuizHomeFragment.PagedQuizList] draws its rows: a date header (a String between the quizzes) or
 * the quiz's card; a row not loaded yet (null) draws nothing.
 */
@Composable
fun QuizResultItem(item: Any?) {
    if (item is String) {
        Text(text = item)
    }
    if (item is QuizSummary) {
        // The card fills the row's width, and the column inside it centres the title, date and
        // button horizontally.
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(PaddingValues(16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                H1(text = item.title, fontWeight = FontWeight.Bold)
                // A summary whose date is null gets an empty subtitle: the safe call skips
                // toDateString and orEmpty turns the null into "".
                Subtitle(text = item.date?.toDateString().orEmpty(), fontWeight = FontWeight.SemiBold)
                BlankLayout()
                // The button is as wide as the card, with corners rounded at 16 dp.
                Button(onClick = {}, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
                    H4(text = "Join the quiz", color = Color.White)
                }
            }
        }
    }
}
