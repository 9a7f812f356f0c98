package composehelpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

// AnnotatedString.Builder's members under their shrunk names, as the topic statistics line
// (ChapterStatsText) builds its text.

/** Appends [text] in the styles pushed so far. */
fun AnnotatedString.Builder.c(text: String) = append(text)

/** Ends the style pushed at [index] and every style pushed after it. */
fun AnnotatedString.Builder.d(index: Int) = pop(index)

/** Starts [style]; returns the index [d] ends it with. */
fun AnnotatedString.Builder.e(style: SpanStyle): Int = pushStyle(style)

/** The text built so far. */
fun AnnotatedString.Builder.f(): AnnotatedString = toAnnotatedString()
